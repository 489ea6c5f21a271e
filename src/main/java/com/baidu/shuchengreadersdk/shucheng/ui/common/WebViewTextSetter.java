/*
 * Runs on the UI thread to put text into the search input; with the plain title bar the input is
 * null, so it does nothing.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.common;

class WebViewTextSetter implements Runnable {
    final CommWebViewActivity activity;
    final String text;

    WebViewTextSetter(CommWebViewActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        if (this.activity.searchInput != null) {
            this.activity.searchInput.setText(this.text);
        }
    }
}
