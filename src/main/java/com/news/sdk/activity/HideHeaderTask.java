/*
 * Hides the read-history screen's update-notify layout when run, a companion to the task that
 * hides its notify layout.
 */
package com.news.sdk.activity;

import android.view.View;

/**
 * Keeps the activity whose update-notify layout this task sets to GONE.
 */
class HideHeaderTask implements Runnable {
    final NewsReadHistoryActivity activity;

    HideHeaderTask(NewsReadHistoryActivity newsReadHistoryActivity) {
        this.activity = newsReadHistoryActivity;
    }

    public void run() {
        this.activity.updateNotifyLayout.setVisibility(View.GONE);
    }
}
