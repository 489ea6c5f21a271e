/*
 * Handles a finished download's file on a background thread, then finalises the task on the main
 * thread. The background step relocates the file and hands it to BookFileHandler. If the original
 * path has no usable extension, it first builds a new path from the session's response headers. It
 * always returns null. The main-thread step sets offset 2 and persists the task. It then removes
 * the task from the service's download list, notifies the callback and clears its notification
 * before starting the next queued task. All service state is reached through
 * completeListener.service.
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.netprotocol.netengine.CNetHttpTransfer;
import com.baidu.shuchengreadersdk.shucheng91.bookread.file.BookFileHandler;
import com.baidu.shuchengreadersdk.shucheng91.bookread.ndb.download.DownloadCancelHelper;
import com.nd.android.pandareaderlib.util.Logger;

import java.io.File;

/**
 * 下载完成之后的数据处理
 */
class DownloadFinishTask extends AsyncTask {

    final ProcessCompleteListener completeListener;
    final DownloadData downloadData;
    final int sessionId;

    DownloadFinishTask(ProcessCompleteListener completeListener, DownloadData downloadData,
            int sessionId) {
        this.completeListener = completeListener;
        this.downloadData = downloadData;
        this.sessionId = sessionId;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The execute arguments arrive as a String array; ProcessCompleteListener passes an empty
        // one and prepareFile does not read them.
        return prepareFile((String[]) params);
    }

    @Override
    protected void onPostExecute(Object o) {
        finishDownload((Integer) o);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    protected Integer prepareFile(String... params) {
        if (null != downloadData) {
            String newPath1;
            // Captured before relocate runs, so the extension check below inspects the path as it
            // was before relocation.
            String oldPath = downloadData.getPath();
            if (!TextUtils.isEmpty(downloadData.getPath())) {
                newPath1 = DownloadManager2.getFilePath(downloadData.getSource(), downloadData.getOffset());
                BookFileHandler.relocate(downloadData, newPath1);
            }

            int indexOfSuffix = oldPath.lastIndexOf(".");
            int indexOfSeperator = oldPath.lastIndexOf(File.separator);
            // Example: "/books/a.txt" has its dot after the last separator and is kept; "/books/a"
            // (no dot) or "/bo.oks/a" (dot before the separator) gets a path built from the
            // response headers.
            if (indexOfSuffix <= 0 || indexOfSeperator > indexOfSuffix) { //标志文件格式错误
                newPath1 = DownloadManager2
                        .getFilePathByHeaders(downloadData, CNetHttpTransfer.getInstance().getResponseHeaderFields(sessionId));
                DownloadCancelHelper.updatePath(ApplicationInit.appContext, downloadData.getOffset(),
                        downloadData.getAuthor(), newPath1);
                downloadData.setPath(newPath1);
            }

            // Reads the path again rather than using oldPath, because the header branch above may
            // have replaced it.
            if (!TextUtils.isEmpty(downloadData.getPath())) {
                BookFileHandler.process(downloadData);
            }
        }

        return null;
    }

    protected void finishDownload(Integer o) {
        // The value o is always null here because prepareFile returns null.
        super.onPostExecute(o);
        if (downloadData != null) {
            downloadData.setOffset(2);
            DownloadCancelHelper.saveTask(ApplicationInit.appContext, downloadData);
            if (completeListener.service.downloadList != null && completeListener.service.downloadList
                    .contains(downloadData)) {
                completeListener.service.downloadList.remove(downloadData);
            }
            if (null != completeListener.service.listener && downloadData != null) {
                try {
                    completeListener.service.listener.onComplete(downloadData.getOffset(), downloadData.getAuthor());
                } catch (Exception e) {
                    Logger.error(e);
                }
            }

            // Notifications are keyed by the hash of getAuthor(), the same key DownloadNotifier
            // uses for updates.
            DownloadNotifier.getInstance().cancelNotification(downloadData.getAuthor());
            downloadData.handleFinished();
            // The next waiting download is started only when the service's list and message
            // handler are both set.
            if (completeListener.service.downloadList != null && completeListener.service.messageHandler != null) {
                completeListener.service.startQueuedTask(ApplicationInit.appContext, completeListener.service.listener,
                        completeListener.service.downloadList, completeListener.service.messageHandler);
            }
        }
    }
}
