/*
 * Sets the request URL to a non-empty extra after UrlUtils.trimQuotes; unlike UrlHandler, it
 * parses no query parameters.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

import android.text.TextUtils;

import com.baidu.shuchengreadersdk.shucheng91.common.UrlUtils;

final class TextHandler implements ParamHandler {

    @Override
    public void handle(NdActionRequest param, String extra) {
        if (!TextUtils.isEmpty(extra)) {
            param.setUrl(UrlUtils.trimQuotes(extra));
        }
    }
}
