/*
 * Confirm button that starts auto-reading: it sets the rolling mode, dismisses the dialog, loads
 * adjacent files, marks auto-read as started, starts the page-turn thread and hides the percent
 * window.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.content.DialogInterface;

class ConfirmDialogListener2 implements DialogInterface.OnClickListener {
	final TextViewerActivity activity;

	ConfirmDialogListener2(TextViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Mode 0 takes the mode picked through ChoiceDialogListener; any other current mode
		// becomes 3.
		if (activity.readerSetting.getRollingMode() == 0)
			activity.readerSetting.setRollingMode(activity.selectedAutoMode);
		else
			activity.readerSetting.setRollingMode(3);

		dialog.dismiss();
		activity.loadAdjacentFiles(true);
		activity.autoReadStarted = true;
		activity.startPageTurnThread();
		if (activity.percentWindow != null)
			activity.percentWindow.setVisible(false);
	}
}
