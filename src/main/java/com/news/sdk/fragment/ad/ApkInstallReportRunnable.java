/*
 * Sends the downloader's install tracking URL, if one was found, when the receiver's one-second
 * delay ends.
 */
package com.news.sdk.fragment.ad;

import com.news.sdk.net.NetInterfaceManager;

class ApkInstallReportRunnable implements Runnable {
	final ApkDownloadReceiver owner;

	ApkInstallReportRunnable(ApkDownloadReceiver owner) {
		this.owner =owner;
	}

	@Override
	public void run() {
		if (owner.owner.installUrl != null) {
			NetInterfaceManager.getInstance().sendUrlRequest(owner.owner.installUrl);
		}
	}
}
