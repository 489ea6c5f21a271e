/*
 * Forwards the connection outcome of a data download to its DownloadCallback: status 0 goes to
 * onProgress with the session id, and any other status is logged and passed to onError with no
 * exception.
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

import com.baidu.shuchengreadersdk.netprotocol.netengine.MessageHandler;
import com.nd.android.pandareaderlib.util.Logger2;

class DataBuildConnectListener implements MessageHandler.OnBuildConnectListener {
    final DownloadFetcher owner;
    final DownloadCallback callback;

    DataBuildConnectListener(DownloadFetcher owner, DownloadCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onBuildConnect(int sessionId, int connectStatus) {
        // Zero counts as connected; a null callback makes both branches a no-op apart from the log
        // line on failure.
        if (connectStatus == 0) {
            if (callback != null) {
                callback.onProgress(sessionId);
                return;
            }
            return;
        }
        Logger2.error(new StringBuilder().append("sessionId = ").append(sessionId).append(", connectStatus = ").append(connectStatus).toString());
        if (callback != null) {
            callback.onError(connectStatus, null);
        }
    }
}
