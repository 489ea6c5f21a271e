/*
 * Confirm button of the single-delete dialog from showActionDialog type 0; after dismissing, it
 * passes onItemDeleted the record that was fixed when the dialog was built.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite;

import android.content.DialogInterface;

import com.baidu.shuchengreadersdk.shucheng91.favorite.model.BookRecord;

/** 删除该书签 */
class DeleteBookmarkListener implements DialogInterface.OnClickListener {
	final FavoriteManager owner;

	final BookRecord     item;

	DeleteBookmarkListener(FavoriteManager owner, BookRecord item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		this.owner.onItemDeleted(this.item);
	}
}
