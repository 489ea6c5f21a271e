package com.baidu.shuchengreadersdk.shucheng91.bookread.file;

import android.text.TextUtils;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.shucheng91.bookread.ndb.download.DownloadCancelHelper;
import com.baidu.shuchengreadersdk.shucheng91.bookshelf.BookShelfManager2;
import com.baidu.shuchengreadersdk.shucheng91.bookshelf.ItemState;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadData;

import java.io.File;

/** A finished download's file: moved to where its type belongs, then shown on the shelf as new. */
public final class BookFileHandler {

    private BookFileHandler() {
    }

    public static void relocate(DownloadData data, String newPath) {
        String oldPath = data.getPath();
        if (TextUtils.isEmpty(newPath) || newPath.equals(oldPath)) {
            return;
        }
        File from = new File(oldPath);
        File to = new File(newPath);
        if (from.exists()) {
            to.getParentFile().mkdirs();
            if (from.renameTo(to)) {
                data.setPath(newPath);
                DownloadCancelHelper.updatePath(ApplicationInit.appContext, data.getOffset(), data.getAuthor(), newPath);
            }
        }
    }

    public static void process(DownloadData data) {
        if (new File(data.getPath()).exists()) {
            BookShelfManager2.setState(data.getPath(), ItemState.NEW);
        }
    }
}
