/*
 * Runs on the UI thread to show the upgrade dialog with the release notes; confirming it installs
 * through InstallClickListener.
 */
package com.news.sdk.upgrade;

import com.news.sdk.dialog.DialogHelper;

class InstallRunnable implements Runnable {
	
	final DownloadTask task;
	final String path;
	
	InstallRunnable(DownloadTask downloadtask, String s) {
		task = downloadtask;
		path = s;
	}

	@Override
	public void run() {
		DialogHelper.showUpgradeDialog(task.context, new InstallClickListener(this), task.item.getNotes());
	}

}
