/*
 * Forwards engine processing errors for a session to the service's onDownloadError with the
 * engine's error code, then logs the exception.
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

import com.baidu.shuchengreadersdk.netprotocol.netengine.MessageHandler.OnProcessErrorListener;
import com.nd.android.pandareaderlib.util.Logger;

/**
 * 数据处理时的错误回调。
 */
class ProcessErrorListener implements OnProcessErrorListener {

    final DownloadManagerService service;

    ProcessErrorListener(DownloadManagerService service) {
        this.service = service;
    }

    @Override
    public void onProcessError(int sessionId, int errorCode, Exception e) {
        DownloadData data = DownloadManagerService.tasksById.get(sessionId);
        // The task is not null-checked here, so onDownloadError receives null for an unknown
        // session.
        service.onDownloadError(data, errorCode, sessionId);

        Logger.error(e);
    }


}
