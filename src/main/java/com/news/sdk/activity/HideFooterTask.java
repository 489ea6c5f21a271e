/*
 * Hides the read-history screen's notify layout when run, typically posted to a handler after a
 * delay.
 */
package com.news.sdk.activity;

import android.view.View;

/**
 * Holds the activity so the task can reach its notify layout when the task runs later.
 */
class HideFooterTask implements Runnable {
    final NewsReadHistoryActivity activity;

    HideFooterTask(NewsReadHistoryActivity newsReadHistoryActivity) {
        this.activity = newsReadHistoryActivity;
    }

    public void run() {
        this.activity.notifyLayout.setVisibility(View.GONE);
    }
}
