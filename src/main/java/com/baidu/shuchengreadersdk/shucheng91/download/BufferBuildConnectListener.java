/*
 * Handles the connection step of an in-memory data request. A status of 0 reports the session id
 * to the callback as connected. Any other status is logged and, if a callback exists, passed on as
 * the error code with no exception.
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

import com.baidu.shuchengreadersdk.netprotocol.netengine.MessageHandler;
import com.nd.android.pandareaderlib.util.Logger2;

class BufferBuildConnectListener implements MessageHandler.OnBuildConnectListener {

    final HttpDownloader owner;
    final DownloadCallback callback;

    BufferBuildConnectListener(HttpDownloader owner, DownloadCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onBuildConnect(int sessionId, int connectStatus) {
        if (connectStatus == 0) {
            if (callback != null) {
                callback.onConnected(sessionId);
            }
        } else {
            Logger2.debug("sessionId = " + sessionId + ", connectStatus = "
                    + connectStatus);
            if (callback != null) {
                callback.onError(connectStatus, (Exception) null);
            }
        }
    }

}//Class End.
