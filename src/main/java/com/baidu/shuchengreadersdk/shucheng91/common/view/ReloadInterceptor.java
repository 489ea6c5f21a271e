/*
 * Callback that InnerWebView.reload asks first. Returning true skips the reload completely.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.view;

public abstract interface ReloadInterceptor {
   public abstract boolean shouldReload(WebGroup.InnerWebView webView, String url);
}
