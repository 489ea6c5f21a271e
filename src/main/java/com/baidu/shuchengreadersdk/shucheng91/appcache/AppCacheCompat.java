package com.baidu.shuchengreadersdk.shucheng91.appcache;

import android.os.Build;
import android.webkit.WebSettings;

/**
 * A helper for using new API methods for enabling App Cache on early versions of Android.
 */
public class AppCacheCompat {

  /**
   * Set once when the class loads and never reassigned after that.
   */
  private static AppCacheSetter delegate;

  static {
    // Below SDK 7 every call becomes a no-op, so AppCacheLegacy and its API 7 methods are never
    // reached there.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR_MR1) {
      delegate = new DelegatingAppCacheSetter();
    } else {
      delegate = new NoOpAppCacheSetter();
    }
  }

  /**
   *
   * Enables Application Cache API for the WebView.
   *
   * @param settings is the WebView settings to modify
   * @param onOff indicates whether to turn the cache on or off
   */
  public static void setAppCacheEnabled(WebSettings settings, boolean onOff) {
    delegate.setAppCacheEnabled(settings, onOff);
  }

  /**
   * Sets path for Application Cache API files.
   *
   * @param settings is the WebView settings to modify
   * @param path is the location of the Application Cache files
   */
  public static void setAppCachePath(WebSettings settings, String path) {
    delegate.setAppCachePath(settings, path);
  }
}
