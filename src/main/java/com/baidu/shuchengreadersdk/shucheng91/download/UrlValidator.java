package com.baidu.shuchengreadersdk.shucheng91.download;

import android.webkit.URLUtil;

/** Only http and https addresses go to the transfer engine. */
final class UrlValidator {

    private UrlValidator() {
    }

    static void checkUrl(String url) {
        if (!URLUtil.isNetworkUrl(url)) {
            throw new IllegalArgumentException("not an http(s) url: " + url);
        }
    }

    static void validate(String url) {
        checkUrl(url);
    }
}
