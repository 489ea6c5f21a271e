/*
 * On confirm, sets exitRequested, flushes the pending update, calls
 * DownloadManager2.configureTask(true, false) and then finishes the activity, in that order.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.novelzone;

import android.content.DialogInterface;

import com.baidu.shuchengreadersdk.shucheng91.zone.purchase.DownloadManager2;

class ConfirmExitListener implements DialogInterface.OnClickListener {

	final ROChapterActivity activity;

	ConfirmExitListener(ROChapterActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		activity.exitRequested = true;
		activity.flushPendingUpdate();
		DownloadManager2.configureTask(true, false);
		activity.finish();
	}

}
