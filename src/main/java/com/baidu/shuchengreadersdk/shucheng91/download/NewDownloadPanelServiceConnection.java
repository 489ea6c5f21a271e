/*
 * Once the download service is bound, stores it on the panel, registers the panel's callback and
 * then starts the panel's download. Registering first lets the callback receive the task's events.
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

import android.os.RemoteException;

import com.nd.android.pandareaderlib.util.Logger2;

class NewDownloadPanelServiceConnection extends DownloadServiceConnection {

	final NewDownloadPanel panel;

	NewDownloadPanelServiceConnection(NewDownloadPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onConnected() {
		try {
			panel.service = getService();
			panel.service.registerCallback(panel.callback);
			panel.service.startDownload(panel.downloadData);
		} catch (RemoteException e) {
			// A RemoteException skips the remaining steps and is only logged.
			Logger2.error(e);
		}
	}

}
