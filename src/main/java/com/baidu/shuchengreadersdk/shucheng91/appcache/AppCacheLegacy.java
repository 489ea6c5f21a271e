/*
 * Direct calls to the WebSettings app-cache methods, passing both arguments through unchanged;
 * TargetApi(7) silences lint's API-level warning for them.
 */
package com.baidu.shuchengreadersdk.shucheng91.appcache;

import android.annotation.TargetApi;
import android.webkit.WebSettings;

@TargetApi(7)
class AppCacheLegacy {
  public static void setAppCacheEnabled(WebSettings webView, boolean b) {
    webView.setAppCacheEnabled(b);
  }

  public static void setAppCachePath(WebSettings settings, String string) {
    settings.setAppCachePath(string);
  }
}
