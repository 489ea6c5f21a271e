/*
 * Hides the search screen's notify layout when run, so a posted message disappears after its
 * delay.
 */
package com.news.sdk.activity;

import android.view.View;

/**
 * Keeps the search activity whose notify layout is set to GONE on each run.
 */
class HideSearchLoadingTask implements Runnable {
    final NewsSearchNewsActivity activity;

    HideSearchLoadingTask(NewsSearchNewsActivity newsSearchNewsActivity) {
        this.activity = newsSearchNewsActivity;
    }

    public void run() {
        this.activity.notifyLayout.setVisibility(View.GONE);
    }
}
