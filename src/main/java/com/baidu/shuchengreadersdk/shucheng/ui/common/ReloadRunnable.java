/*
 * Reloads the activity's page, posted to the web view so it runs on the UI thread.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.common;

class ReloadRunnable implements Runnable {
    final SearchRefreshReceiver receiver;

    ReloadRunnable(SearchRefreshReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        this.receiver.activity.webView.reload();
    }
}
