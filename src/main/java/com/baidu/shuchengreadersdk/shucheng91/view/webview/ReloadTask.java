/*
 * Runnable posted by BaseWebView.reload. It sets LOAD_NO_CACHE so the reload bypasses the cache,
 * then reloads through reloadDirectly; the mode stays in the settings until the next
 * applyCacheMode.
 */
package com.baidu.shuchengreadersdk.shucheng91.view.webview;

import android.webkit.WebSettings;

class ReloadTask implements Runnable {

    final BaseWebView view;

    ReloadTask(BaseWebView view) {
        this.view = view;
    }

    @Override
    public void run() {
        final WebSettings settings = view.getSettings();
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        view.reloadDirectly();
    }

}
