/*
 * Negative button of the delete-all confirmation; it only closes the dialog and deletes nothing.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite;

import android.content.DialogInterface;

/** 取消删除该书全部书签 */
class CancelDeleteAllListener implements DialogInterface.OnClickListener {
	final FavoriteManager owner;

	CancelDeleteAllListener(FavoriteManager owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
