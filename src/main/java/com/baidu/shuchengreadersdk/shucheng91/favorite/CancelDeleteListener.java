/*
 * Negative button of the single-bookmark delete confirmation; closing the dialog is its whole
 * effect, so the bookmark stays.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite;

import android.content.DialogInterface;

/** 取消删除当前书签 */
class CancelDeleteListener implements DialogInterface.OnClickListener {
	final FavoriteManager owner;

	CancelDeleteListener(FavoriteManager owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
