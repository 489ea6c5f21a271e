/*
 * Ends an in-memory request when the transfer finishes. Code 0 hands the filled buffer and the
 * accumulated redirect text to the callback, and any other code becomes onError.
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

import com.baidu.shuchengreadersdk.netprotocol.netengine.BufferData;
import com.baidu.shuchengreadersdk.netprotocol.netengine.MessageHandler;

class BufferProcessCompleteListener implements MessageHandler.OnProcessCompleteListener {

    final HttpDownloader owner;
    final DownloadCallback callback;
    final BufferData buffData;
    final StringBuilder defaultUrl;

    BufferProcessCompleteListener(HttpDownloader owner, DownloadCallback callback, BufferData buffData, StringBuilder defaultUrl) {
        this.owner = owner;
        this.callback = callback;
        this.buffData = buffData;
        this.defaultUrl = defaultUrl;
    }

    @Override
    public void onProcessComplete(int sessionId, int errorCode) {
        if (callback != null) {
            if (errorCode == 0) {
                callback.onComplete(buffData, defaultUrl.toString());
            } else {
                callback.onError(errorCode, null);
            }
        }

        // Runs whether or not a callback exists, finishing the request on the downloader before
        // SessionTracker releases the session id.
        owner.onRequestFinished();

        SessionTracker.release(sessionId);
    }

}//Class End.
