/*
 * Handles a transfer error for a data download: a nonzero code is sent to onError with its
 * exception and logged, and the request is released in every case.
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

import com.baidu.shuchengreadersdk.netprotocol.netengine.MessageHandler;
import com.nd.android.pandareaderlib.util.Logger2;

class DataProcessErrorListener implements MessageHandler.OnProcessErrorListener {
    final DownloadFetcher owner;
    final DownloadCallback callback;

    DataProcessErrorListener(DownloadFetcher owner, DownloadCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onProcessError(int sessionId, int errorCode, Exception e) {
        // A zero code skips the callback and logging but still reaches finishRequest.
        if (errorCode != 0) {
            if (callback != null) {
                callback.onError(errorCode, e);
            }
            Logger2.error(new StringBuilder().append("sessionId = ").append(sessionId).append(", errorCode = ").append(errorCode).toString());
            Logger2.logException(e);
        }
        owner.finishRequest();
    }
}
