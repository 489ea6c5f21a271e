/*
 * Passes transfer progress for a session on to the registered callback and to the status-bar
 * notification.
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

import com.baidu.shuchengreadersdk.netprotocol.netengine.MessageHandler.OnProcessUpdateListener;
import com.nd.android.pandareaderlib.util.Logger;

/**
 * 下载进度更新。
 */
class ProcessUpdateListener implements OnProcessUpdateListener {

    final DownloadManagerService service;

    ProcessUpdateListener(DownloadManagerService service) {
        this.service = service;
    }

    @Override
    public void onProcessUpdate(int sessionId, int progress) {
        DownloadData data = DownloadManagerService.tasksById.get(sessionId);
        if (data != null) {
            // Caps the value at 1000, which DownloadNotifier.updateProgress divides by 10 into a
            // percentage; 1200 becomes 1000 and shows as 100%.
            progress = progress > 1000 ? 1000 : progress;

            try {
                if (null != service.listener) {
                    // Progress is delivered through onErrorCode together with the task's
                    // getOffset() and getAuthor().
                    service.listener.onErrorCode(data.getOffset(), data.getAuthor(), progress);
                }
                DownloadNotifier.getInstance().updateProgress(data.getAuthor(), progress);
            } catch (Exception e) {
                Logger.error(e);
            }
        }
    }


}
