/*
 * Dialog click callback that installs the APK saved by the runnable's download task; installApk
 * checks the file's MD5 first.
 */
package com.news.sdk.upgrade;

import android.view.View;

import com.news.sdk.dialog.ClickCallback;

class InstallClickListener extends ClickCallback {
	
	final InstallRunnable runnable;
	
	InstallClickListener(InstallRunnable installrunnable) {
		runnable = installrunnable;
	}

	@Override
	public void onClick(View v) {
		UpgradeUtils.installApk(runnable.path, runnable.task.item);
	}

}
