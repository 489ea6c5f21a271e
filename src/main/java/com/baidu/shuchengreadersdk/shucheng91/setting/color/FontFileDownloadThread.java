/*
 * Downloads one font-list name image on a background thread and tells the UI when it is ready.
 * TypefaceViewHelper.bindName starts it when no fresh cached image exists and passes a
 * ThumbnailHandler as handler. The download is written to path plus ".tmp" and moved onto path
 * only after a result code of 0, so a failed download never replaces the file at path.
 */
package com.baidu.shuchengreadersdk.shucheng91.setting.color;

import android.os.Handler;
import android.text.TextUtils;

import com.baidu.shuchengreadersdk.shucheng91.common.ResultMessage;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadManager2;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadType;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;

import java.io.File;

class FontFileDownloadThread extends Thread {
    final TypefaceViewHelper viewHelper;
    final TypefaceEntity entity;
    final String path;
    final Handler handler;
    final File file;

    FontFileDownloadThread(TypefaceViewHelper viewHelper, TypefaceEntity entity, String path, Handler handler, File file) {
        this.viewHelper = viewHelper;
        this.entity = entity;
        this.path = path;
        this.handler = handler;
        this.file = file;
    }

    @Override
    public void run() {
        super.run();
        // With no entity or an empty cache name there is nothing to fetch, so the thread ends
        // without sending the handler a message.
        if (this.entity != null && !TextUtils.isEmpty(this.entity.getCacheName())) {
            String temp = this.path + ".tmp";
            DownloadType downloadType = DownloadType.get;
            ResultMessage message = DownloadManager2.getDownloader(downloadType)
                    .download(this.entity.getCacheName(), temp, -1);
            // A null result or any nonzero code counts as failure; any file already at the cache
            // location is then removed, so the next bind of this row starts another download.
            if (message != null && message.getResultCode() == 0) {
                // The old file is deleted before the rename so the finished temporary download can
                // take its place.
                AppUtils.deleteFile(this.path);
                AppUtils.renameFile(temp, this.path);
                if (this.handler != null) {
                    this.handler.sendEmptyMessage(0);
                }
            } else if (this.file != null && this.file.exists() && this.file.isFile()) {
                this.file.delete();
            }

        }
    }
}
