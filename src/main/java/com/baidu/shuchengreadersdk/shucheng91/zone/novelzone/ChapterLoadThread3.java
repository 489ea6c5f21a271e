/*
 * Background thread that shows the loading state on the UI thread, reads the purchased-chapter set
 * off the UI thread, then posts that set back to mark it in the adapter.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.novelzone;

import java.util.Set;

class ChapterLoadThread3 extends Thread {
    final ROChapterActivity activity;

    ChapterLoadThread3(ROChapterActivity a) {
        this.activity = a;
    }

    @Override
    public void run() {
        super.run();
        activity.runOnUiThread(new ShowLoadingRunnable(this));
        final Set purchased = activity.getPurchasedChapters();
        activity.runOnUiThread(new UpdateAdapterRunnable(this, purchased));
    }
}
