/*
 * Runnable that NewsFragment.showUpdateCount posts TOAST_DELAY later to hide the update-count
 * banner.
 */
package com.news.sdk.fragment;

import android.view.View;

class HideNotifyTask implements Runnable {
    final NewsFragment fragment;

    HideNotifyTask(NewsFragment f) {
        fragment = f;
    }

    @Override
    public void run() {
        fragment.notifyView.setVisibility(View.GONE);
    }
}
