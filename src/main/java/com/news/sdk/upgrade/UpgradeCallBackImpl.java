package com.news.sdk.upgrade;

/**
 * In the dialog mode the checking dialog shows the "no new version" page when the server has
 * none, and closes when there is one (the download then asks on its own).
 */
class UpgradeCallBackImpl implements UpgradeCallBack {

	final UpgradeManager manager;

	UpgradeCallBackImpl(UpgradeManager manager) {
		this.manager = manager;
	}

	@Override
	public void onVersionChecked(int newVersionCode) {
	}

	@Override
	public void onDownloadProgress(int total, int current) {
	}

	@Override
	public void onStateChanged(UpgradeState newState) {
		if (UpgradeManager.isSilent) {
			return;
		}
		if (newState == UpgradeState.HAS_NOT_NEW_VERSION) {
			manager.showDialogOnUiThread();
		} else if (newState == UpgradeState.HAS_NEW_VERSION) {
			manager.dismissDialogOnUiThread();
		}
	}
}
