/*
 * Runs on the UI thread after a chapter task finishes. It sets suppressNotify, then opens the
 * chapter reported by a successful discount download. On failure, with a null task, or with any
 * other task type, it reopens the saved chapter.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.novelzone;

import com.baidu.shuchengreadersdk.shucheng91.zone.purchase.ChapterAdvancer;
import com.baidu.shuchengreadersdk.shucheng91.zone.purchase.DiscountChapterDownloadTask;

class ChapterRefreshRunnable implements Runnable {
    final ChapterOperationCallback outer;
    final boolean success;
    final ChapterAdvancer task;

    ChapterRefreshRunnable(ChapterOperationCallback o, boolean s, ChapterAdvancer t) {
        this.outer = o;
        this.success = s;
        this.task = t;
    }

    @Override
    public void run() {
        outer.activity.suppressNotify = true;
        if (success && task != null && (task instanceof DiscountChapterDownloadTask)) {
            DiscountChapterDownloadTask t = (DiscountChapterDownloadTask) task;
            outer.activity.openChapter(t.getChapterIndex());
        } else {
            outer.activity.reopenSavedChapter();
        }
    }
}
