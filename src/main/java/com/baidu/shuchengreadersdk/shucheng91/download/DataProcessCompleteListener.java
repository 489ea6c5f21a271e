/*
 * Ends a data download: reports success with the BufferData and the collected redirect text, or
 * forwards the error code, then releases the request and the session.
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

import com.baidu.shuchengreadersdk.netprotocol.netengine.BufferData;
import com.baidu.shuchengreadersdk.netprotocol.netengine.MessageHandler;

class DataProcessCompleteListener implements MessageHandler.OnProcessCompleteListener {
    final DownloadFetcher owner;
    final DownloadCallback callback;
    final BufferData data;
    final StringBuilder urlBuilder;

    DataProcessCompleteListener(DownloadFetcher owner, DownloadCallback callback, BufferData data, StringBuilder urlBuilder) {
        this.owner = owner;
        this.callback = callback;
        this.data = data;
        this.urlBuilder = urlBuilder;
    }

    @Override
    public void onProcessComplete(int sessionId, int errorCode) {
        if (callback != null) {
            if (errorCode == 0) {
                // data is the same BufferData given to netPostGetData, and urlBuilder is shared
                // with DataRedirectListener, so it is empty when no redirect happened.
                callback.onComplete(data, urlBuilder.toString());
            } else {
                callback.onError(errorCode, null);
            }
        }
        // These run even with a null callback.
        owner.finishRequest();
        SessionTracker.endSession(sessionId);
    }
}
