/*
 * Listener for version check results, download progress as total and current counts, and upgrade
 * state changes.
 */
package com.news.sdk.upgrade;

public interface UpgradeCallBack {

	void onVersionChecked(int newVersionCode);

	void onDownloadProgress(int total, int current);
	
	void onStateChanged(UpgradeState newState);

	enum UpgradeState {
		HAS_NEW_VERSION, HAS_NOT_NEW_VERSION, DOWNLOADING, DOWNLOAD_COMPLETED, ERROR
	}

}
