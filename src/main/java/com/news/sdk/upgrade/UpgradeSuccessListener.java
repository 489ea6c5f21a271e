package com.news.sdk.upgrade;

import com.android.volley.Response;
import com.news.sdk.bean.AppUpItem;

/**
 * A newer version: an APK of it already downloaded is installed; otherwise it is downloaded, then
 * offered for install (silent check) or installed at once (check with dialog).
 */
class UpgradeSuccessListener implements Response.Listener<AppUpItem> {

	final UpgradeManager manager;

	UpgradeSuccessListener(UpgradeManager manager) {
		this.manager = manager;
	}

	@Override
	public void onResponse(AppUpItem item) {
		if (item == null) {
			return;
		}
		if (manager.isUpgradeNeeded(item)) {
			UpgradeUtils.upgradeAndInstall(item);
		} else if (UpgradeManager.isSilent) {
			UpgradeDownloader.getInstance().downloadInBackground(UpgradeManager.context, item);
		} else {
			UpgradeDownloader.getInstance().downloadWithPrompt(UpgradeManager.context, item);
		}
	}
}
