/*
 * Download listener that BaseWebView registers; it ignores every download request, so links the
 * WebView hands off as downloads start nothing.
 */
package com.baidu.shuchengreadersdk.shucheng91.view.webview;

import android.webkit.DownloadListener;

class NoopDownloadListener implements DownloadListener {

    final BaseWebView view;

    NoopDownloadListener(BaseWebView view) {
        this.view = view;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        //do nothing
    }

}
