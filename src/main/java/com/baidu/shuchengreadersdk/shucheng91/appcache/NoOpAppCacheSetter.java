package com.baidu.shuchengreadersdk.shucheng91.appcache;

import android.webkit.WebSettings;

/**
 * No-op App Cache setter, used below API 7.
 */

class NoOpAppCacheSetter implements AppCacheSetter {

  /**
   * Both calls ignore their arguments and leave the settings unchanged.
   */
  @Override
  public void setAppCacheEnabled(WebSettings webView, boolean b) {
    // no op
  }

  @Override
  public void setAppCachePath(WebSettings settings, String string) {
    // no op
  }
}
