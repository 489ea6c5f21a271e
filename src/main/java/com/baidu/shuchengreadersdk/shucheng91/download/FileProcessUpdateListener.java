/*
 * Forwards each progress update from the transfer to the callback's onProgress as the loaded size.
 * The session id is ignored and a null callback is skipped.
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

import com.baidu.shuchengreadersdk.netprotocol.netengine.MessageHandler;

class FileProcessUpdateListener implements MessageHandler.OnProcessUpdateListener {

    final HttpDownloader owner;
    final DownloadCallback callback;

    FileProcessUpdateListener(HttpDownloader owner, DownloadCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onProcessUpdate(int sessionId, int loadSize) {
        if (callback != null) {
            callback.onProgress(loadSize);
        }
    }

}//Class End.
