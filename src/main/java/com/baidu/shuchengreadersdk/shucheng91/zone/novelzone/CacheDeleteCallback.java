/*
 * When a menu is dismissed, this finds the book's download directory and, if it exists, hands the
 * activity a DeleteCacheRunnable that clears cached files while sparing the files of the chapter
 * at the saved index.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.novelzone;

import android.text.TextUtils;

import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.baidu.shuchengreadersdk.shucheng91.zone.purchase.MenuDismissListener;
import com.baidu.shuchengreadersdk.shucheng91.zone.purchase.DownloadManager2;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import java.io.File;

class CacheDeleteCallback implements MenuDismissListener {
    final ROChapterActivity activity;

    CacheDeleteCallback(ROChapterActivity a) {
        this.activity = a;
    }

    @Override
    public void onDismiss() {
        DownloadManager2.configureTask(false, true);
        ChapterInfo chapter = null;
        // The bounds check keeps a bad saved index from throwing; with no chapter, both names stay
        // null and no chapter files are spared.
        if (activity.backupChapters != null && activity.savedChapterIndex >= 0 && activity.savedChapterIndex < activity.backupChapters.length) {
            chapter = activity.backupChapters[activity.savedChapterIndex];
        }

        String txtName = chapter != null ? chapter.getChapterName() : null;
        // A chapter named "a.txt" yields "a.NDE".
        String ndeName = txtName != null ? txtName.replace(".txt", ".NDE") : null;
        // Uses the book name, or the book id when the name is empty.
        String dirName = "/download/" + AppUtils.toPattern(TextUtils.isEmpty(activity.bookName) ? activity.bookId : activity.bookName);
        String dirPath = PathUtil.getAbsolutePath(dirName);
        File dir = new File(dirPath);
        if (dir.exists()) {
            activity.runDeferred(new DeleteCacheRunnable(this, dir, ndeName, txtName));
        }
    }
}
