/*
 * Finishes a cancelled transfer according to the reason the service recorded before cancelling.
 * Reason 3, set by pauseTask, sets offset 1, saves the task, reports onPause and starts the next
 * queued task. Reason 2 sets offset 3, saves, reports onCancel and directly starts the task
 * returned by getNextTask(4, ...). Other reasons only clean up. For a known session it then
 * removes the session from tasksById and resets cancelReason to -1, so each recorded reason
 * applies to one cancel.
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.netprotocol.netengine.CNetHttpTransfer;
import com.baidu.shuchengreadersdk.netprotocol.netengine.MessageHandler.OnProcessCancelListener;
import com.baidu.shuchengreadersdk.shucheng91.bookread.ndb.download.DownloadCancelHelper;
import com.nd.android.pandareaderlib.util.Logger;

/**
 * 数据下载取消之后的回调。
 */
class ProcessCancelListener implements OnProcessCancelListener {

    final DownloadManagerService service;

    ProcessCancelListener(DownloadManagerService service) {
        this.service = service;
    }

    @Override
    public void onProcessCancel(int sessionId) {
        DownloadData data = DownloadManagerService.tasksById.get(sessionId);
        if (data != null) {
            try {
                switch (service.cancelReason) {
                    case 3: // 暂停
                        data.setOffset(1);
                        DownloadCancelHelper.saveTask(ApplicationInit.appContext, data);
                        if (null != service.listener) {
                            service.listener.onPause(data.getOffset(), data.getAuthor());
                        }
                        service.startQueuedTask(ApplicationInit.appContext, service.listener,
                                service.downloadList, service.messageHandler);
                        break;
                    case 2: // 取消，并开始下一个等待中的任务
                        data.setOffset(3);
                        DownloadCancelHelper.saveTask(ApplicationInit.appContext, data);
                        if (null != service.listener) {
                            service.listener.onCancel(data.getOffset(), data.getAuthor());
                        }
                        DownloadData downloadData = service.getNextTask(
                                4, service.downloadList);
                        if (downloadData != null) {
                            CNetHttpTransfer.getInstance().setSleepTime(0);

                            // netGetFile returns the new session id for a download written to path
                            // plus ".temp"; storing it with setCount and in tasksById lets later
                            // callbacks for that session find this task.
                            int count2 = CNetHttpTransfer.getInstance()
                                    .netGetFile(downloadData.getMimeType(), downloadData.getPath() + ".temp",
                                            false, null, service.messageHandler,
                                            ApplicationInit.appContext);
                            downloadData.setCount(count2);

                            DownloadManagerService.tasksById.put(downloadData.getCount(), downloadData);
                        }
                        break;
                }
            } catch (Exception e) {
                Logger.error(e);
            }
            // Unknown session ids skip this cleanup and leave cancelReason unchanged.
            DownloadManagerService.tasksById.remove(sessionId);
            service.cancelReason = -1;
        }
    }
}
