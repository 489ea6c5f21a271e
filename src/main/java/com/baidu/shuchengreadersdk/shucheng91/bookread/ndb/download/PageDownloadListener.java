/*
 * Finishes a page download that was written to savePath plus ".temp". On success the temp file is
 * renamed to its final name and the handler gets message 2 with 0. On failure the temp file is
 * deleted and the handler gets message 2 with -9. Every path also clears pendingIndex so
 * downloadNextPage can start the next page.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.ndb.download;

import com.baidu.shuchengreadersdk.shucheng91.download.DownloadCallback;
import com.nd.android.pandareaderlib.util.storage.PathInfo;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import java.io.File;

class PageDownloadListener extends DownloadCallback<Integer> {
    final PageDownloadThread thread;

    PageDownloadListener(PageDownloadThread thread) {
        this.thread = thread;
    }

    @Override
    public void onSuccess(Integer result, String path) {
        String tempPath = null;
        // Looks for the temp file on the SD card first, then in internal storage.
        PathInfo pathInfo = PathUtil.getPathInfo(this.thread.savePath + ".temp", 0L);
        if (pathInfo.existsOnSdcard()) {
            tempPath = pathInfo.getSdcardPath();
        } else if (pathInfo.existsInternal()) {
            tempPath = pathInfo.getInternalPath();
        }

        // If neither storage has the temp file, the page counts as failed even though the
        // downloader reported success.
        if (tempPath == null) {
            this.thread.handler.sendMessage(this.thread.handler.obtainMessage(2, -9));
            this.thread.handler.pendingIndex = -1;
        } else {
            File tempFile = new File(tempPath);
            // A temp file that no longer exists is treated as already in place and reported as
            // success.
            if (tempFile.exists()) {
                // Removes the suffix from its last occurrence: "12.ndp.temp" becomes "12.ndp", the
                // name downloadNextPage checks.
                String finalPath = tempPath.substring(0, tempPath.lastIndexOf(".temp"));
                if (!tempFile.renameTo(new File(finalPath))) {
                    this.thread.handler.sendMessage(this.thread.handler.obtainMessage(2, -9));
                    this.thread.handler.pendingIndex = -1;
                    return;
                }
            }

            this.thread.handler.sendMessage(this.thread.handler.obtainMessage(2, 0));
            this.thread.handler.pendingIndex = -1;
        }
    }

    @Override
    public void onFailure(int errorCode, Exception error) {
        String tempPath = null;
        PathInfo pathInfo = PathUtil.getPathInfo(this.thread.savePath + ".temp", 0L);
        if (pathInfo.existsOnSdcard()) {
            tempPath = pathInfo.getSdcardPath();
        } else if (pathInfo.existsInternal()) {
            tempPath = pathInfo.getInternalPath();
        }

        if (tempPath != null) {
            File tempFile = new File(tempPath);
            if (tempFile.exists()) {
                tempFile.delete();
            }
        }

        this.thread.handler.sendMessage(this.thread.handler.obtainMessage(2, -9));
        this.thread.handler.pendingIndex = -1;
    }
}
