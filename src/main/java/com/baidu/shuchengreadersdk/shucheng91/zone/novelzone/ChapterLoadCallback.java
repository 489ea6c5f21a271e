/*
 * Listens to the chapter menu. A refresh forces a reload and refetches the current page of 20
 * chapters. A download records the flag, sets the loading state to 0, and runs a ChapterLoadTask
 * on a new background thread.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.novelzone;

import com.baidu.shuchengreadersdk.shucheng91.zone.purchase.MenuDownloadListener;

class ChapterLoadCallback implements MenuDownloadListener {
    final ROChapterActivity activity;

    ChapterLoadCallback(ROChapterActivity a) {
        this.activity = a;
    }

    @Override
    public void onRefresh() {
        activity.forceReload = true;
        activity.fetchChapterList(activity.bookId, activity.siteId, activity.currentPage, 20, true, null);
    }

    @Override
    public void onDownload(int flag, String url, ChapterPayParams callback) {
        activity.unusedIndex = flag;
        activity.setLoadingState(0);
        Runnable task = new ChapterLoadTask(this, flag, callback, url);
        new Thread(task).start();
    }
}
