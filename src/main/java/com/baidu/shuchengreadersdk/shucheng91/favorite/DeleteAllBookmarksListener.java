/*
 * Confirm button of the delete-all dialog from showActionDialog type 1; it dismisses the dialog
 * first, then hands the record to onItemsCleared.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite;

import android.content.DialogInterface;

import com.baidu.shuchengreadersdk.shucheng91.favorite.model.BookRecord;

/** 删除该书全部书签 */
class DeleteAllBookmarksListener implements DialogInterface.OnClickListener {
	final FavoriteManager owner;

	final BookRecord     item;

	DeleteAllBookmarksListener(FavoriteManager owner, BookRecord item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		this.owner.onItemsCleared(this.item);
	}
}
