/*
 * Runs off the UI thread and builds one download task chosen by loadMode: 0 for the chapter list,
 * 1 for a batch, 2 for paid chapters, and any other value for a discount download. Each task gets
 * the activity, the book's URL, site and key, a listener and a chapter array. Mode 0 starts itself
 * with zoneCallbackA. The others are given zoneCallbackB and passed to activity.startTask with the
 * mode. Any exception is only logged, so the loading state set before this runs is not reset here.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.novelzone;

import com.nd.android.pandareaderlib.util.LogUtil;
import com.baidu.shuchengreadersdk.shucheng91.zone.purchase.BatchDownloadTask;
import com.baidu.shuchengreadersdk.shucheng91.zone.purchase.ChapterListDownloadTask;
import com.baidu.shuchengreadersdk.shucheng91.zone.purchase.DiscountChapterDownloadTask;
import com.baidu.shuchengreadersdk.shucheng91.zone.purchase.PaidChapterDownloadTask;
import com.nd.android.pandareaderlib.util.Logger2;

class ChapterLoadTask implements Runnable {
    final ChapterLoadCallback outer;
    final int loadMode;
    final ChapterPayParams callback;
    final String sourceUrl;

    ChapterLoadTask(ChapterLoadCallback o, int flag, ChapterPayParams cb, String url) {
        this.outer = o;
        this.loadMode = flag;
        this.callback = cb;
        this.sourceUrl = url;
    }

    @Override
    public void run() {
        try {
            LogUtil.logError("flag:" + loadMode);
            if (loadMode == 0) {
                ChapterListDownloadTask task = new ChapterListDownloadTask(outer.activity.bookId, outer.activity.bookName);
                task.setActivity(outer.activity);
                task.setBookInfo(outer.activity.chaptersUrl, outer.activity.siteId, outer.activity.urlKey);
                task.setListener(outer.activity.zoneCallbackA);
                // The chapter-list task receives the backup chapter array and list URL before
                // start().
                task.loadChapters(outer.activity.backupChapters, outer.activity.listUrl);
                task.start();
            } else if (loadMode == 1) {
                BatchDownloadTask task = new BatchDownloadTask(outer.activity.bookId, outer.activity.bookName);
                task.setActivity(outer.activity);
                task.setBookInfo(outer.activity.chaptersUrl, outer.activity.siteId, outer.activity.urlKey);
                // The range is savedChapterIndex, firstChapterPage and totalPages, plus the
                // chapter manager's page index, or 0 when there is no manager.
                task.setRange(outer.activity.savedChapterIndex, outer.activity.firstChapterPage, outer.activity.totalPages, outer.activity.chapterManager != null ? outer.activity.chapterManager.getPageIndex() : 0);
                // currentIndex is set to the mode (1 here) so startTask and the task agree on the
                // kind.
                task.currentIndex = loadMode;
                task.setListener(outer.activity.zoneCallbackB);
                task.loadChapters(outer.activity.backupChapters, outer.activity.listUrl);
                outer.activity.startTask(task, loadMode);
            } else if (loadMode == 2) {
                PaidChapterDownloadTask task = new PaidChapterDownloadTask(outer.activity.bookId, outer.activity.bookName);
                task.setActivity(outer.activity);
                task.setBookInfo(outer.activity.chaptersUrl, outer.activity.siteId, outer.activity.urlKey);
                task.setPageRange(outer.activity.savedChapterIndex, outer.activity.firstChapterPage, outer.activity.totalPages, outer.activity.chapterManager != null ? outer.activity.chapterManager.getPageIndex() : 0);
                task.currentIndex = loadMode;
                task.setListener(outer.activity.zoneCallbackB);
                task.loadChapters(outer.activity.backupChapters, outer.activity.listUrl);
                outer.activity.startTask(task, loadMode);
            } else {
                ChapterPayParams cb2 = callback;
                // Only a TROChapterActivity with no params, saved index 0 and first page 1 gets
                // default params built as (1, 0, true).
                if ((outer.activity instanceof TROChapterActivity) && cb2 == null && outer.activity.savedChapterIndex == 0 && outer.activity.firstChapterPage == 1) {
                    cb2 = new ChapterPayParams(1, 0, true);
                }
                DiscountChapterDownloadTask task = new DiscountChapterDownloadTask(outer.activity.bookId, outer.activity.bookName);
                task.setActivity(outer.activity);
                // The task is paused only when params exist and their autoStart flag is set; a
                // null cb2 gives false.
                task.setPaused(cb2 != null && cb2.autoStart);
                // The URL passed to onDownload becomes the task title.
                task.setTitle(sourceUrl);
                task.setBookInfo(outer.activity.chaptersUrl, outer.activity.siteId, outer.activity.urlKey);
                // The params' pageIndex and chapterIndex replace the saved index and first page;
                // total pages and the manager's page index are used either way.
                task.setPageRange(cb2 != null ? cb2.pageIndex : outer.activity.savedChapterIndex, cb2 != null ? cb2.chapterIndex : outer.activity.firstChapterPage, outer.activity.totalPages, outer.activity.chapterManager != null ? outer.activity.chapterManager.getPageIndex() : 0);
                task.currentIndex = loadMode;
                task.setListener(outer.activity.zoneCallbackB);
                // With params, the loaded chapters are used.
                task.loadChapters(cb2 != null ? outer.activity.chapters : outer.activity.backupChapters, outer.activity.listUrl);
                outer.activity.startTask(task, loadMode);
            }
        } catch (Exception e) {
            // Swallows the failure; no listener callback is made, so callers see no result.
            Logger2.e(e);
        }
    }
}
