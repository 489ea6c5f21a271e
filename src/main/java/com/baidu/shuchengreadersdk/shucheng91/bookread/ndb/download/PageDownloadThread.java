/*
 * Downloads one page on its own thread to savePath with ".temp" appended. Until
 * PageDownloadListener renames the file, a partial download never has the final name that
 * downloadNextPage treats as complete.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.ndb.download;

import com.baidu.shuchengreadersdk.shucheng91.download.DownloadManager2;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadType;

class PageDownloadThread extends Thread {
    final BookDownloadHandler handler;
    final String url;
    final String savePath;

    PageDownloadThread(BookDownloadHandler handler, String url, String savePath) {
        this.handler = handler;
        this.url = url;
        this.savePath = savePath;
    }

    @Override
    public void run() {
        DownloadManager2.getInstance(DownloadType.get).download(this.url, this.savePath + ".temp", new PageDownloadListener(this), -1);
    }
}
