package com.baidu.shuchengreadersdk.shucheng91.view.webview;

import com.nd.android.pandareaderlib.util.Logger2;

/**
 * Default handler until a screen sets its own through BaseWebView.setJsCall: the call is only
 * logged.
 */
class JsBridgeHandler implements JsApiHandler {

    @Override
    public void handle(BaseWebView webView, String param) {
        Logger2.debug("js call: " + param);
    }
}
