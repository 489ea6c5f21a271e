/*
 * Forwards WebChromeClient progress and title events to the listener of the BaseWebView it serves,
 * smoothing the last few percent of progress and filtering titles.
 */
package com.baidu.shuchengreadersdk.shucheng91.view.webview;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome客户端
 * 加载进度及标题回调
 */
class ProgressTitleChromeClient extends WebChromeClient {

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        BaseWebView baseWebView = (BaseWebView) view;
        // At 100 the flag is reset before the check below, so the check passes only for progress
        // 91 to 99 after onPageFinished has set it. Example: finished flag set and progress 95
        // means the listener gets 100.
        if (newProgress == 100) {
            baseWebView.setPageFinished(false);
        }
        OnItemChangeListener onItemChangeListener = baseWebView.getOnItemChangeListener();
        if (onItemChangeListener != null) {
            if (baseWebView.isPageFinished() && (100 - newProgress) < 10) {//页面已加载完成且进度接近100时直接报告100
                onItemChangeListener.onProgress(100);
            } else {
                onItemChangeListener.onProgress(newProgress);
            }
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        OnItemChangeListener onItemChangeListener = ((BaseWebView) view).getOnItemChangeListener();
        // A title contained in the URL, such as a URL shown in place of a missing title, is not
        // reported; any other title passes through WebErrorHelper.localizeErrorTitle first.
        if (onItemChangeListener != null && title != null && view.getUrl() != null && !view.getUrl().contains(title)) {
            title = WebErrorHelper.localizeErrorTitle(view.getContext(), title);
            onItemChangeListener.onTitle(title);
        }
    }
}
