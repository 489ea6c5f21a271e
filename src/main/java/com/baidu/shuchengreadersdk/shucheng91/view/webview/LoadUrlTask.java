/*
 * Runnable posted by BaseWebView.loadUrl and loadUrlWithCache. On the view's looper thread it
 * copies the reload field (loadUrlWithCache's clearHistory argument) into the view, picks the
 * cache mode through applyCacheMode, then starts the load with loadUrlDirectly, so the mode is in
 * place before loading begins.
 */
package com.baidu.shuchengreadersdk.shucheng91.view.webview;

class LoadUrlTask implements Runnable {

    final BaseWebView view;
    final boolean reload;
    final String url;

    LoadUrlTask(BaseWebView view, boolean reload, String url) {
        this.view = view;
        this.reload = reload;
        this.url = url;
    }

    @Override
    public void run() {
        view.clearHistory = reload;
        view.applyCacheMode();
        view.loadUrlDirectly(url);
    }

}
