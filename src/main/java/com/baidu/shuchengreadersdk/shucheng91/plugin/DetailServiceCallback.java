/*
 * When the download service connects, stores it on the activity and registers the activity's
 * downloadCallback with it, so download events reach DownloadProgressCallback. A RemoteException
 * from registering is logged, and the service reference stays set.
 */
package com.baidu.shuchengreadersdk.shucheng91.plugin;

import android.os.RemoteException;

import com.baidu.shuchengreadersdk.shucheng91.download.DownloadServiceConnection;
import com.nd.android.pandareaderlib.util.Logger;

class DetailServiceCallback extends DownloadServiceConnection {
    final PlugInDetailActivity activity;

    DetailServiceCallback(PlugInDetailActivity pluginDetailActivity) {
        this.activity = pluginDetailActivity;
    }

    @Override
    public void onConnected() {
        super.onConnected();
        try {
            this.activity.downloadService = getService();
            this.activity.downloadService.registerCallback(this.activity.downloadCallback);
        } catch (RemoteException e) {
            Logger.error(e);
        }
    }
}
