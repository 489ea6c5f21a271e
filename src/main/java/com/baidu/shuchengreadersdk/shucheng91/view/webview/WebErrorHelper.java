package com.baidu.shuchengreadersdk.shucheng91.view.webview;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.shuchengreadersdk.R;

class WebErrorHelper {

    /**
     * Replaces the default web view error title with a short network error message.
     */
    static String localizeErrorTitle(Context context, String title) {
        // Null or empty titles pass through unchanged.
        if (!TextUtils.isEmpty(title) && title.equals(context.getString(R.string.sc_webview_error_title))) {
            return "网络不畅";
        }
        return title;
    }

    /**
     * True only for a non-empty title equal to the sc_webview_error_title resource.
     */
    static boolean isErrorTitle(Context context, String title) {
        return !TextUtils.isEmpty(title) && title.equals(context.getString(R.string.sc_webview_error_title));
    }
}
