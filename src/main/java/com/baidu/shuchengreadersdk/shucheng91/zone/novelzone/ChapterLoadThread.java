/*
 * Loads one page of a book's chapter catalog off the UI thread, copies the result into the owning
 * ROChapterActivity's fields, and then reports back through the activity's handlers. If the
 * network is available and a session exists, it first calls getPurchasedChapters. It then fetches
 * chapters through the activity's chapterManager. On a non-null result it stores the array, the
 * counts and the page numbers, and posts message 0 to finishHandler with a PendingLoad. A null
 * result posts message 1, and an exception posts message 3 with its text to contentHandler when
 * that handler exists.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.novelzone;

import android.os.Looper;
import android.os.Message;

import com.baidu.shuchengreadersdk.shucheng91.download.DownloadManager2;
import com.nd.android.pandareaderlib.util.Logger2;

class ChapterLoadThread extends Thread {
    final ROChapterActivity activity;
    final String path;
    final String bookId;
    final boolean refresh;
    final int chapterIndex;
    final int pageSize;
    final ChapterLoadRequest callback;

    ChapterLoadThread(final ROChapterActivity activity, final String path,
            final String bookId, final boolean refresh,
            final int chapterIndex, final int pageSize,
            final ChapterLoadRequest callback) {
        this.activity = activity;
        this.path = path;
        this.bookId = bookId;
        this.refresh = refresh;
        this.chapterIndex = chapterIndex;
        this.pageSize = pageSize;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // Looper.prepare throws if this thread already has a Looper. That exception is only
            // logged, so loading still goes ahead.
            Looper.prepare();
        } catch (Exception e) {
            Logger2.error(e);
        }
        if (DownloadManager2.isNetworkAvailable() && activity.hasSession()) {
            activity.getPurchasedChapters();
        }
        try {
            // A null result takes the else branch and posts message 1. An exception here or in the
            // steps below skips both finishHandler posts and is reported on contentHandler
            // instead.
            ChapterInfo[] infos = activity.chapterManager.fetchChapters(path, bookId, activity.bookName, refresh);

            if (infos != null) {
                activity.chapters = infos;
                // Only the first successful load sets backupChapters and listUrl. Later loads
                // replace chapters but keep this backup and title.
                if (activity.backupChapters == null) {
                    activity.backupChapters = activity.chapters;
                    activity.listUrl = activity.chapterManager.getFreeTitle();
                }
                if (activity.chapters != null) {
                    activity.chapterCount = activity.chapters.length;
                }
                if (activity.book != null) {
                    activity.book.setPages(
                            activity.chapterManager.getRecordCount());
                }
                activity.totalPages = activity.chapterManager.getPageNum();
                activity.unusedCount = activity.chapterManager.getRecordCount();
                activity.currentPage = chapterIndex;

                // pendingIndex only grows. A value of -1 or one below totalPages is raised to it,
                // so pendingIndex 3 with totalPages 5 becomes 5. An equal value is left alone. A
                // larger one, for example 7 against 5, records path and bookName in pendingKey and
                // pendingValue.
                if (activity.pendingIndex == -1 || activity.pendingIndex < activity.totalPages) {
                    activity.pendingIndex = activity.totalPages;
                } else {
                    if (activity.pendingIndex != -1
                            && activity.totalPages < activity.pendingIndex) {
                        activity.pendingKey = path;
                        activity.pendingValue = activity.bookName;
                        Logger2.debug("loadData ****** " + activity.pendingKey
                                + " ****** " + activity.pendingValue);
                    }
                }

                // arg1 carries unusedCount, the loader's record count, and arg2 carries the
                // requested page size. ChapterMessageHandler combines them to choose the list row.
                Message msg = activity.finishHandler.obtainMessage(0,
                        activity.unusedCount, pageSize, new PendingLoad(callback, refresh));
                activity.finishHandler.sendMessage(msg);
            } else {
                activity.finishHandler.sendEmptyMessage(1);
            }
        } catch (Exception e) {
            if (activity.contentHandler != null) {
                Message msg = activity.contentHandler.obtainMessage(3, e.getMessage());
                activity.contentHandler.sendMessage(msg);
            }
        }

    }
}
