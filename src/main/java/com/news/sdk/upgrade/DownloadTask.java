/*
 * Background job that downloads the upgrade APK into the upgrade directory and then installs it.
 * In check or force mode it installs at once; otherwise it posts an InstallRunnable to the UI
 * thread so the user confirms first.
 */
package com.news.sdk.upgrade;

import android.app.Activity;
import android.content.Context;

import com.news.sdk.bean.AppUpItem;

class DownloadTask implements Runnable {
	/*package*/ final String url;
	/*package*/ final int mode;
	/*package*/ final AppUpItem item;
	/*package*/ final Context context;
	final UpgradeDownloader owner;
	
	DownloadTask(UpgradeDownloader upgradedownloader, String s, int i, AppUpItem appupitem, Context context1) {
		owner = upgradedownloader;
		url = s;
		mode = i;
		item = appupitem;
		context = context1;
	}

	@Override
	public void run() {
		String storePath = owner.downloadFile(url, UpgradeUtils.UPGRADE_DIR, UpgradeUtils.APK_NAME);
		// A null path means the download failed, so nothing is installed or shown.
		if (storePath == null) {
			return;
		}
		// 直接安装
		if (mode == UpgradeManager.MODE_FORCE || mode == UpgradeManager.MODE_CHECK) {
			UpgradeUtils.installApk(storePath, item);
		}else {
			// In dialog mode the context must be an Activity, because the confirmation dialog is
			// posted to its UI thread.
			Activity activity = (Activity) context;
			activity.runOnUiThread(new InstallRunnable(this, storePath));
		}
	}

}
