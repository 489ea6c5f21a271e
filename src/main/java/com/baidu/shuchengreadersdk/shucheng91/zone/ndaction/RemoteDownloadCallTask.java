/*
 * Service connection that asks the download service to start the given download once binding
 * completes; a RemoteException from the call is logged and the download is not retried.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

import android.os.RemoteException;

import com.baidu.shuchengreadersdk.shucheng91.download.DownloadData;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadServiceConnection;
import com.nd.android.pandareaderlib.util.Logger2;

class RemoteDownloadCallTask extends DownloadServiceConnection {
    final DownloadNdAction action;
    final DownloadData data;

    RemoteDownloadCallTask(DownloadNdAction downloadNdAction, DownloadData downloadData) {
        this.action = downloadNdAction;
        this.data = downloadData;
    }

    @Override
    public void onConnected() {
        try {
            // getService is used only inside onConnected, after the connection reports the
            // binding.
            getService().startDownload(this.data);
        } catch (RemoteException e) {
            Logger2.error(e);
        }
    }
}
