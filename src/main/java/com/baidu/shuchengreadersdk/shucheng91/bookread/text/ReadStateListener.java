/*
 * Ties a loader's lifecycle to the reader screen. Start shows the loading state, locks paging and
 * stops rolling; finish hides the loading state and then calls finishReader, in that order.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import com.baidu.shuchengreadersdk.shucheng91.bookread.loader.LoadListener;

class ReadStateListener implements LoadListener {
    final TextViewerActivity activity;

    ReadStateListener(TextViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        this.activity.showLoading(true, 0);
        this.activity.setPageLocked(true);
        this.activity.rollingActive = false;
    }


    @Override
    public void onLoad() {
    }


    @Override
    public void onFinish() {
        this.activity.hideLoading();
        this.activity.finishReader();
    }
}
