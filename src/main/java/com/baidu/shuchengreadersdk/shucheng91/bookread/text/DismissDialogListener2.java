/*
 * Dialog button that dismisses the dialog and clears the auto-read started flag, which
 * RefreshHandler checks before it starts the page-turn thread.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.content.DialogInterface;

class DismissDialogListener2 implements DialogInterface.OnClickListener {
	final TextViewerActivity activity;

	DismissDialogListener2(TextViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.autoReadStarted = false;
	}
}
