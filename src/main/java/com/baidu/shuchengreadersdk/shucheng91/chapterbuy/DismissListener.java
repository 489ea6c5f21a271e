/*
 * Closes the dialog on any button click, and is used for the confirm button of purchase error
 * alerts.
 */
package com.baidu.shuchengreadersdk.shucheng91.chapterbuy;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {

	final ChapterPurchaser owner;
	DismissListener(ChapterPurchaser owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
