/*
 * Implements the remote download service interface by changing state on the owning
 * DownloadManagerService. It reads and changes the service's shared downloadList, listener,
 * messageHandler and cancelReason fields. Transfers are cancelled through CNetHttpTransfer using
 * the session id kept in getCount(). pauseTask and cancelTask set cancelReason before cancelling;
 * ProcessCancelListener reads that field when the engine reports the cancel. Only startDownload
 * synchronises on downloadList.
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

import android.os.RemoteException;
import android.text.TextUtils;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.netprotocol.netengine.CNetHttpTransfer;
import com.baidu.shuchengreadersdk.shucheng91.bookread.ndb.download.DownloadCancelHelper;
import com.nd.android.pandareaderlib.util.Logger;

import java.io.File;

class DownloadServiceStub extends Stub {

    final DownloadManagerService service;

    DownloadServiceStub(DownloadManagerService service) {
        this.service = service;
    }

    @Override
    public boolean isTaskRunning(String name) throws RemoteException {
        boolean status = false;
        if (null != service.downloadList) {
            for (int i = 0; i < service.downloadList.size(); i++) {
                // Matches a task whose getTitle() equals name and whose getSize() is 0, 1, 3 or 4;
                // any other value, such as 2 or -1, counts as not running.
                if ((service.downloadList.get(i).getSize() == 0 || service.downloadList
                        .get(i).getSize() == 4 || service.downloadList.get(i).getSize() == 1 || service.downloadList
                        .get(i).getSize() == 3) && service.downloadList.get(i).getTitle().equals(name)) {
                    status = true;
                    break;
                }
            }
        }

        return status;
    }

    @Override
    public void registerCallback(IDownloadCallback callback)
            throws RemoteException {
        // Only one callback is kept; a later registration replaces the earlier one.
        service.listener = callback;
    }

    @Override
    public void pauseTask(int type, String name) throws RemoteException {
        DownloadData downloadData = service.getTask(name, service.downloadList);
        if (downloadData != null) {
            // Set before cancelling so that ProcessCancelListener, which reads cancelReason when
            // the cancel is reported, takes its case 3 branch.
            service.cancelReason = 3;
            CNetHttpTransfer.getInstance().netCancelTransfer(downloadData.getCount(), service.messageHandler);
            // The paused state is also saved here directly, without waiting for the cancel
            // callback.
            downloadData.setOffset(1);
            DownloadCancelHelper.saveTask(ApplicationInit.appContext, downloadData);

            if (null != service.listener) {
                service.listener.onPause(downloadData.getOffset(), downloadData.getAuthor());
            }

        }
    }

    @Override
    public void addTask(int type, String url, String coverUrl, String suffix)
            throws RemoteException {
        // Only url is used to find the task; getTask may return null, and startTask receives
        // whatever it returns.
        DownloadData downloadData = service.getTask(url, service.downloadList);
        service.startTask(ApplicationInit.appContext, service.listener,
                service.downloadList, service.messageHandler, downloadData, false);
    }

    @Override
    public void resumeTask(int type, String name) throws RemoteException {
        Logger.trace();
        Logger.error("notifyWaitTask");
        // Looks the task up by name and restarts it with the same false flag that addTask passes.
        DownloadData downloadData = service.getTask(name, service.downloadList);
        service.startTask(ApplicationInit.appContext, service.listener,
                service.downloadList, service.messageHandler, downloadData, false);
    }

    @Override
    public void cancelTask(int type, String name) throws RemoteException {
        DownloadData downloadData = service.getTask(name, service.downloadList);
        if (downloadData != null) {
            // When getSize() is 0, the transfer is cancelled with cancelReason 1 and the next
            // queued task is started; for any other value the task is only removed.
            if (downloadData.getSize() == 0) {
                service.cancelReason = 1;
                CNetHttpTransfer.getInstance().netCancelTransfer(downloadData.getCount(), service.messageHandler);
                service.startQueuedTask(ApplicationInit.appContext, service.listener,
                        service.downloadList, service.messageHandler);
            }
            service.downloadList.remove(downloadData);
            DownloadCancelHelper.deleteTask(ApplicationInit.appContext, downloadData.getOffset(),
                    downloadData.getAuthor(), downloadData.getPath());
            // The partial download lives at path plus ".temp", the same name netGetFile writes to
            // in ProcessCancelListener.
            File file = new File(downloadData.getPath() + ".temp");
            file.delete();

            if (null != service.listener) {
                // Listeners hear onComplete for a cancelled task as well.
                service.listener.onComplete(downloadData.getOffset(), downloadData.getAuthor());
            }
        }
    }

    @Override
    public void startDownload(DownloadInfo downloadStatu)
            throws RemoteException {
        // Holding the lock on downloadList makes the duplicate lookup and the later add one step
        // for other callers that lock it.
        synchronized (service.downloadList) {
            if (null != downloadStatu) {
                // The cast needs the passed DownloadInfo to be a DownloadData; any other type
                // throws ClassCastException.
                DownloadData downloadData = (DownloadData) downloadStatu;
                // A task already listed under the same getAuthor() is restarted instead of being
                // added again.
                if (service.getTask(downloadData.getAuthor(), service.downloadList) != null) {
                    service.startTask(ApplicationInit.appContext, service.listener,
                            service.downloadList, service.messageHandler, downloadData, true);
                } else {
                    String filename = downloadData.getPath();
                    if (TextUtils.isEmpty(filename)) {
                        filename = downloadData.createFilePath();
                        downloadData.setPath(filename);
                    }
                    // Only when getSize() is -1 is the stored row deleted and inserted again,
                    // stamped with the current time in milliseconds.
                    if (downloadData.getSize() == -1) {
                        Logger.debug("addTask where type=" + downloadData.getOffset() + "" + downloadData.getAuthor());
                        DownloadCancelHelper.deleteTask(ApplicationInit.appContext, downloadData.getOffset(),
                                downloadData.getAuthor(), downloadData.getPath());
                        DownloadCancelHelper.insertTask(ApplicationInit.appContext,
                                downloadData.getOffset(),
                                downloadData.getAuthor(), filename, downloadData.getMimeType(),
                                "", "", null, "" + System
                                        .currentTimeMillis(), downloadData.getCoverUrl(),
                                downloadData.getTitle(), downloadData.getFileName(),
                                downloadData.getErrorCode(), downloadData.getFlags());
                    }
                    service.startTask(ApplicationInit.appContext, service.listener,
                            service.downloadList, service.messageHandler, downloadData, true);
                    // Added after startTask, so startTask runs while this task is not yet in the
                    // list.
                    service.downloadList.add(downloadData);
                }
            }
        }

    }
}
