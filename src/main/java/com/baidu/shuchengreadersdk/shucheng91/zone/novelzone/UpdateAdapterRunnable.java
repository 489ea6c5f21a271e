/*
 * Runs on the UI thread. It hides the loading state and, when both the purchased set and the
 * adapter exist, marks those chapters as selected and redraws the list. A null set leaves the
 * adapter unchanged.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.novelzone;

import java.util.Set;

class UpdateAdapterRunnable implements Runnable {
    final ChapterLoadThread3 loader;
    final Set chapters;

    UpdateAdapterRunnable(ChapterLoadThread3 l, Set chapters) {
        this.loader = l;
        this.chapters = chapters;
    }

    @Override
    public void run() {
        loader.activity.hideLoading();
        if (chapters != null) {
            if (loader.activity.chapterAdapter != null) {
                loader.activity.chapterAdapter.setSelectedIds(chapters);
                loader.activity.chapterAdapter.notifyDataSetChanged();
            }
        }
    }
}
