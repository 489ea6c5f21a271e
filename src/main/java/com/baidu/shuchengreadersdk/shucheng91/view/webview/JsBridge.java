/*
 * Object exposed to page JavaScript as BaiDuShuCheng. Its single @JavascriptInterface method
 * forwards the string argument, together with the owning BaseWebView, to the current JsApiHandler.
 * The handler defaults to a JsBridgeHandler and can be replaced through setJsCallHandler; null
 * makes calls do nothing.
 */
package com.baidu.shuchengreadersdk.shucheng91.view.webview;

import android.webkit.JavascriptInterface;

/**
 * sdk内部JavaScript交互接口
 */
class JsBridge implements JsMarker {

    final BaseWebView webView;

    private JsApiHandler jsCallHandler;

    JsBridge(BaseWebView webView) {
        this.webView = webView;
        jsCallHandler = new JsBridgeHandler();
    }

    @JavascriptInterface
    public void getJsCall(String param) {
        if (jsCallHandler != null) {
            jsCallHandler.handle(webView, param);
        }
    }

    final void setJsCallHandler(JsApiHandler jsCallHandler) {
        this.jsCallHandler = jsCallHandler;
    }

}
