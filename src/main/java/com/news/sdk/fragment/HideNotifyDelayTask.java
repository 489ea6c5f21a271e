/*
 * Runnable that NewsFragment.showMessage posts TOAST_DELAY later to hide the notify banner again.
 */
package com.news.sdk.fragment;

import android.view.View;

class HideNotifyDelayTask implements Runnable{
    final NewsFragment fragment;

    HideNotifyDelayTask(NewsFragment f) {
        fragment = f;
    }

    @Override
    public void run() {
        fragment.notifyView.setVisibility(View.GONE);
    }
}
