/*
 * Runs one index download on its own thread. It keeps the handler and both files so
 * IndexDownloadListener can restore the backup and post the result.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.ndb.download;

import com.baidu.shuchengreadersdk.shucheng91.download.DownloadManager2;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadType;

import java.io.File;

class IndexDownloadThread extends Thread {
    final BookDownloadHandler handler;
    final String url;
    final String savePath;
    final File targetFile;
    final File backupFile;

    IndexDownloadThread(BookDownloadHandler handler, String url, String savePath, File backupFile, File targetFile) {
        this.handler = handler;
        this.url = url;
        this.savePath = savePath;
        this.backupFile = backupFile;
        this.targetFile = targetFile;
    }

    @Override
    public void run() {
        // Downloads to savePath, the relative index path, not to the cache file held in
        // targetFile.
        DownloadManager2.getInstance(DownloadType.get).download(this.url, this.savePath, true, new IndexDownloadListener(this), -1);
    }
}
