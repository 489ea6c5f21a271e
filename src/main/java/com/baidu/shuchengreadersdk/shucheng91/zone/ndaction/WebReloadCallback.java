/*
 * Callback that refreshes a WebView after a step of the SMS payment flow. It ignores the Bundle
 * and always returns null.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

import android.os.Bundle;
import android.webkit.URLUtil;
import android.webkit.WebView;

import com.baidu.shuchengreadersdk.shucheng91.common.BundleHandler;

class WebReloadCallback implements BundleHandler {
    final PaySmsSendNdAction action;
    final NdActionRequest page;
    final WebView webView;

    WebReloadCallback(PaySmsSendNdAction paySmsSendNdAction, NdActionRequest ndActionRequest, WebView webView) {
        this.action = paySmsSendNdAction;
        this.page = ndActionRequest;
        this.webView = webView;
    }

    @Override
    public Object handle(Bundle bundle) {
        String url = this.page.getUrl();
        if (this.webView != null) {
            // An http or https page URL is loaded directly; any other URL, including null, reloads
            // the current page instead. A null WebView skips both.
            if (URLUtil.isNetworkUrl(url)) {
                this.webView.loadUrl(url);
            } else {
                this.webView.reload();
            }
        }
        return null;
    }
}
