package com.baidu.shuchengreadersdk.shucheng91.appcache;

import android.webkit.WebSettings;

/**
 * Layer of indirection in front of API 7 WebSettings methods.
 */

interface AppCacheSetter {
  /**
   * AppCacheCompat picks one implementation once, by SDK level.
   */
  void setAppCacheEnabled(WebSettings webView, boolean b);
  void setAppCachePath(WebSettings settings, String string);
}
