/*
 * Handles the end of a transfer. An errorCode of 0 starts DownloadFinishTask to process the file,
 * and any other code goes to the service's onDownloadError. The engine's cached response headers
 * for the session are removed afterwards.
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

import com.baidu.shuchengreadersdk.netprotocol.netengine.CNetHttpTransfer;
import com.baidu.shuchengreadersdk.netprotocol.netengine.MessageHandler.OnProcessCompleteListener;

/**
 * 数据全部处理完毕之后的回调接口。
 */
class ProcessCompleteListener implements OnProcessCompleteListener {

    final DownloadManagerService service;

    ProcessCompleteListener(DownloadManagerService service) {
        this.service = service;
    }

    @Override
    public void onProcessComplete(int sessionId, int errorCode) {
        DownloadData data = DownloadManagerService.tasksById.get(sessionId);
        if (data != null) {
            if (errorCode == 0) {
                new DownloadFinishTask(this, data, sessionId).execute(new String[0]);
            } else {
                service.onDownloadError(data, errorCode, sessionId);
            }
        }

        // Runs for unknown session ids too, so the header cache is cleared either way.
        CNetHttpTransfer.getInstance().remoreCacheHeaderFields(sessionId);
    }


}
