/*
 * Takes the first comma-separated part of the extra, URL-decodes it, passes it through
 * UrlUtils.trimQuotes and stores it as keyword.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

import android.text.TextUtils;

import com.baidu.shuchengreadersdk.shucheng91.common.UrlUtils;

import java.net.URLDecoder;

final class KeywordHandler implements ParamHandler {

    @Override
    public void handle(NdActionRequest param, String extra) {
        String[] params = TextUtils.split(extra, ",");

        // Later parts are ignored; an empty extra splits into no parts.
        if (params != null && params.length >= 1) {
            param.putParam("keyword", UrlUtils.trimQuotes(URLDecoder.decode(params[0])));
        }
    }

}
