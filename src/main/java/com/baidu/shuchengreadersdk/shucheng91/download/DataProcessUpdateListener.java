/*
 * Receives session status updates for a data download and ignores them, leaving the handler's
 * update slot with a no-op.
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

import com.baidu.shuchengreadersdk.netprotocol.netengine.MessageHandler;

class DataProcessUpdateListener implements MessageHandler.OnProcessUpdateListener {
    final DownloadFetcher owner;

    DataProcessUpdateListener(DownloadFetcher owner) {
        this.owner = owner;
    }

    @Override
    public void onProcessUpdate(int sessionId, int sessionStatus) {
    }
}
