package com.baidu.shuchengreadersdk.shucheng91.view.webview;

import android.app.Activity;

import com.baidu.shuchengreadersdk.shucheng91.zone.ndaction.NdActionDispatcher;
import com.nd.android.pandareaderlib.util.Logger2;

/**
 * Default handler of the BaiDuShuCheng interface: the page hands it an ndaction: link, which goes
 * to the router on the main thread, as a clicked link would.
 */
class JsBridgeHandler implements JsApiHandler {

    @Override
    public void handle(final BaseWebView webView, final String param) {
        Logger2.debug("js call: " + param);
        if (webView.getContext() instanceof Activity) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    NdActionDispatcher.create((Activity) webView.getContext()).handleUrl(webView, param, null, null, false);
                }
            });
        }
    }
}
