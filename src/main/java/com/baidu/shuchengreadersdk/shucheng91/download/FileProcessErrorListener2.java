/*
 * Handles a transfer error for a file download: a nonzero code is sent to onError with its
 * exception, logged, and then the request and session are closed.
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

import com.baidu.shuchengreadersdk.netprotocol.netengine.MessageHandler;
import com.nd.android.pandareaderlib.util.Logger2;

class FileProcessErrorListener2 implements MessageHandler.OnProcessErrorListener {
    final DownloadFetcher owner;
    final DownloadCallback callback;

    FileProcessErrorListener2(DownloadFetcher downloadFetcher, DownloadCallback callback) {
        this.owner = downloadFetcher;
        this.callback = callback;
    }

    @Override
    public void onProcessError(int sessionId, int errorCode, Exception e) {
        // A zero code does nothing at all, including no finishRequest or endSession call.
        if (errorCode != 0) {
            if (callback != null) {
                callback.onError(errorCode, e);
            }
            Logger2.error(new StringBuilder().append("sessionId = ").append(sessionId).append(", errorCode = ").append(errorCode).toString());
            Logger2.logException(e);
            owner.finishRequest();
            SessionTracker.endSession(sessionId);
        }
    }
}
