/*
 * Dispatches the row picked in the bookmark action list that showActionDialog builds for type 2.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite;

import android.content.DialogInterface;

import com.baidu.shuchengreadersdk.shucheng91.favorite.model.BookRecord;

/** 书签编辑操作 */
class BookmarkOperationListener implements DialogInterface.OnClickListener {
	final FavoriteManager owner;

	final BookRecord     item;

	BookmarkOperationListener(FavoriteManager owner, BookRecord item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// which is the row index in the sc_history_operation_2 items. 0 opens the bookmark, 1 asks
		// to confirm deleting it, and 2 asks to confirm deleting every bookmark of its book. Any
		// other value only dismisses the dialog.
		switch (which) {
		case 0:
			//查看书签
			owner.onItemSelected(this.item);
			break;

		case 1:
			//删除该书签
			owner.showActionDialog(0, this.item);
			break;
		case 2:
			//删除该书全部书签
			owner.showActionDialog(1, this.item);
			break;

		default:
			break;
		}
	}
}
