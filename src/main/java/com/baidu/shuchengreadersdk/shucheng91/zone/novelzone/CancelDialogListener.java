/*
 * Dialog button listener whose click cancels the dialog, so any cancel listener set on that dialog
 * runs too.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.novelzone;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

	final ROChapterActivity activity;

	CancelDialogListener(ROChapterActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

}
