/*
 * Service connection that starts the given download as soon as the download service is bound; a
 * RemoteException during the call is only logged, with no retry.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

import android.os.RemoteException;

import com.baidu.shuchengreadersdk.shucheng91.download.DownloadData;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadServiceConnection;
import com.nd.android.pandareaderlib.util.Logger2;

class RemoteDownloadTask extends DownloadServiceConnection {
    final DownloadNdAction action;
    final DownloadData data;

    RemoteDownloadTask(DownloadNdAction downloadNdAction, DownloadData downloadData) {
        this.action = downloadNdAction;
        this.data = downloadData;
    }

    @Override
    public void onConnected() {
        try {
            // The service is reached only after onConnected fires, when the binding is in place.
            getService().startDownload(this.data);
        } catch (RemoteException e) {
            Logger2.error(e);
        }
    }
}
