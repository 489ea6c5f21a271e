/*
 * Relays the network engine's connection result to the download callback: status 0 means
 * connected, and any other status goes to onError with no exception.
 */
package com.baidu.shuchengreadersdk.shucheng.service.updatemgr.download;

import com.baidu.shuchengreadersdk.netprotocol.netengine.MessageHandler.OnBuildConnectListener;

class ConnectListener implements OnBuildConnectListener {
	final Downloader outer;
	final DownloadCallback callback;

	ConnectListener(Downloader outer, DownloadCallback callback) {
		this.outer = outer;
		this.callback = callback;
	}

	@Override
	public void onBuildConnect(int taskID, int statusCode) {
		if (statusCode == 0) {
			if (callback != null) {
				// The engine's task ID is passed on as the requestId the callback receives.
				callback.onConnected(taskID);
			}
		} else {
			if (callback != null) {
				callback.onError(statusCode, null);
			}
		}
	}
}
