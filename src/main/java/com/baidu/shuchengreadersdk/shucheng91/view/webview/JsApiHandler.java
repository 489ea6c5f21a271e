package com.baidu.shuchengreadersdk.shucheng91.view.webview;

/**
 * Handles one call a page makes through the BaiDuShuCheng JavaScript interface.
 */
public interface JsApiHandler {
    void handle(BaseWebView webView, String param);
}
