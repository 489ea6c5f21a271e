/*
 * Finishes a downloaded book file in two steps. relocate renames the download's ".temp" file into
 * place and keeps the DownloadData and the download list pointing at it. process then marks the
 * file new on the shelf, but only if the file exists.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.file;

import android.text.TextUtils;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.shucheng91.bookread.ndb.download.DownloadCancelHelper;
import com.baidu.shuchengreadersdk.shucheng91.bookshelf.BookShelfManager2;
import com.baidu.shuchengreadersdk.shucheng91.bookshelf.ItemState;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadData;

import java.io.File;

/**
 * A finished download's file: its ".temp" becomes the file, at the path its source names when
 * there is one, then it shows on the shelf as new.
 */
public final class BookFileHandler {

    private BookFileHandler() {
    }

    public static void relocate(DownloadData data, String newPath) {
        String oldPath = data.getPath();
        File from = new File(oldPath + ".temp");
        // newPath is used only if it is non-empty, does not end in the separator, and differs from
        // the old path. For example, old "/b/a.ndb" with new "/b/x/" renames "/b/a.ndb.temp" to
        // "/b/a.ndb".
        boolean moved = !TextUtils.isEmpty(newPath) && !newPath.endsWith(File.separator)
                && !newPath.equals(oldPath);
        File to = new File(moved ? newPath : oldPath);
        if (from.exists()) {
            to.getParentFile().mkdirs();
            // The path is recorded only when the rename succeeds and the file actually moved.
            if (from.renameTo(to) && moved) {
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
