package com.baidu.shuchengreadersdk.shucheng91.view.webview;

/**
 * Marks the SDK's own JavaScript interface objects; BaseWebView registers no other kind.
 */
interface JsMarker {
}
