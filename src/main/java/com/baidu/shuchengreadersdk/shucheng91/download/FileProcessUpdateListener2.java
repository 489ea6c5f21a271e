/*
 * Receives session status updates for a file download and discards them, giving the handler a
 * no-op for that event.
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

import com.baidu.shuchengreadersdk.netprotocol.netengine.MessageHandler;

class FileProcessUpdateListener2 implements MessageHandler.OnProcessUpdateListener {
    final DownloadFetcher owner;

    FileProcessUpdateListener2(DownloadFetcher downloadFetcher) {
        this.owner = downloadFetcher;
    }

    @Override
    public void onProcessUpdate(int sessionId, int sessionStatus) {
    }
}
