/*
 * Bridges UrlOverrideListener to the web client listener held by a SuperWebViewClient.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.view;

import android.webkit.WebView;

import com.baidu.shuchengreadersdk.shucheng91.zone.ndaction.UrlOverrideListener;

class UrlActionAdapter implements UrlOverrideListener {
    final SuperWebViewClient client;

    UrlActionAdapter(SuperWebViewClient client) {
        this.client = client;
    }

    @Override
    public boolean shouldOverrideUrl(WebView view, String url) {
        // The WebView argument is not passed on. Only the URL goes to handleUrl, and its result
        // decides whether the URL is overridden.
        return this.client.getWebClientListener().handleUrl(url);
    }
}
