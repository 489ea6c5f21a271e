/*
 * Stores the byte counts reported for a session on its task and forwards them to the registered
 * callback.
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

import com.baidu.shuchengreadersdk.netprotocol.netengine.MessageHandler.OnSpeedListener;
import com.nd.android.pandareaderlib.util.Logger;

/**
 * 速度监听回调。
 */
class SpeedListener implements OnSpeedListener {

    final DownloadManagerService service;

    SpeedListener(DownloadManagerService service) {
        this.service = service;
    }

    @Override
    public void onSpeedListener(int sessionId, long preLength, long totalLength) {
        DownloadData data = DownloadManagerService.tasksById.get(sessionId);
        if (data != null) {
            // Both counts are kept as decimal strings in the url and name fields; a preLength of
            // 2048 is stored as "2048".
            data.setUrl(Long.toString(preLength));
            data.setName(Long.toString(totalLength));
            if (null != service.listener) {
                // Callback failures are logged and swallowed so they do not reach the engine.
                try {
                    service.listener.onProgressBytes(data.getOffset(), data.getAuthor(), preLength, totalLength);
                } catch (Exception e) {
                    Logger.error(e);
                }
            }
        }
    }

}
