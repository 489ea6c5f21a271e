/*
 * Callback an InnerWebView consults in loadUrl, passing itself and the URL.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.view;

public abstract interface LoadUrlInterceptor {
   public abstract boolean shouldLoadUrl(WebGroup.InnerWebView webView, String url);
}
