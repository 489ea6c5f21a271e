/*
 * Ends a file download: logs the session and code, reports success as 0 with the collected
 * redirect text or forwards the error code, then releases the request and session.
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

import com.baidu.shuchengreadersdk.netprotocol.netengine.MessageHandler;
import com.nd.android.pandareaderlib.util.Logger2;

class FileProcessCompleteListener2 implements MessageHandler.OnProcessCompleteListener {
    final DownloadFetcher owner;
    final DownloadCallback callback;
    final StringBuilder urlBuilder;

    FileProcessCompleteListener2(DownloadFetcher downloadFetcher, DownloadCallback callback, StringBuilder stringBuilder) {
        this.owner = downloadFetcher;
        this.callback = callback;
        this.urlBuilder = stringBuilder;
    }

    @Override
    public void onProcessComplete(int sessionId, int errorCode) {
        Logger2.error(new StringBuilder().append("sessionId = ").append(sessionId).append(", errorCode = ").append(errorCode).toString());
        if (callback != null) {
            if (errorCode == 0) {
                // The default URL is the concatenation built by FileRedirectListener2, empty if no
                // redirect occurred.
                callback.onComplete(Integer.valueOf(0), urlBuilder.toString());
            } else {
                callback.onError(errorCode, null);
            }
        }
        // Reached even when callback is null.
        owner.finishRequest();
        SessionTracker.endSession(sessionId);
    }
}
