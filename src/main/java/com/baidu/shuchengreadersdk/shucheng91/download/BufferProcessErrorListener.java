/*
 * Handles transfer errors for in-memory requests. A nonzero code and its exception go to the
 * callback and are logged; a code of 0 skips both steps.
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

import com.baidu.shuchengreadersdk.netprotocol.netengine.MessageHandler;
import com.nd.android.pandareaderlib.util.Logger2;

class BufferProcessErrorListener implements MessageHandler.OnProcessErrorListener {

    final HttpDownloader owner;
    final DownloadCallback callback;

    BufferProcessErrorListener(HttpDownloader owner, DownloadCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onProcessError(int sessionId, int errorCode, Exception e) {
        if (errorCode != 0) {
            if (callback != null) {
                callback.onError(errorCode, e);
            }
            Logger2.debug("sessionId = " + sessionId + ", errorCode = " + errorCode);
            Logger2.error(e);
        }

        // Both paths, even errorCode 0, finish the request on the downloader and then release the
        // session.
        owner.onRequestFinished();

        SessionTracker.release(sessionId);
    }
}//Class End.
