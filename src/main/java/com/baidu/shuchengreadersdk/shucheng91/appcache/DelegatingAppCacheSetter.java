package com.baidu.shuchengreadersdk.shucheng91.appcache;

import android.webkit.WebSettings;

/**
 * API 7 version of AppCache setter API, forwarding to {@link AppCacheLegacy}.
 */
class DelegatingAppCacheSetter implements AppCacheSetter {

  @Override
  public void setAppCacheEnabled(WebSettings webView, boolean b) {
    // API 7 calls go through AppCacheLegacy, so this class holds no direct reference to those
    // methods.
    AppCacheLegacy.setAppCacheEnabled(webView, b);
  }

  @Override
  public void setAppCachePath(WebSettings settings, String string) {
    AppCacheLegacy.setAppCachePath(settings, string);
  }
}
