/*
 * Intercepts reload requests from the error page's web view, running the page's retry callback
 * instead and returning false to the WebGroup reload check.
 */
package com.baidu.shuchengreadersdk.shucheng91.plugin;

import com.baidu.shuchengreadersdk.shucheng91.common.view.ReloadInterceptor;
import com.baidu.shuchengreadersdk.shucheng91.common.view.WebGroup;

class ErrorPageReloadListener implements ReloadInterceptor {

    final ErrorPageView errorPage;

    ErrorPageReloadListener(ErrorPageView errorPage) {
        this.errorPage = errorPage;
    }

    @Override
    public boolean shouldReload(WebGroup.InnerWebView webView, String url) {
        this.errorPage.retryListener.onRetry();
        return false;
    }
}
