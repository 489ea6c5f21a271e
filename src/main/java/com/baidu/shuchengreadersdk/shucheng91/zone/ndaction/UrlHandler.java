/*
 * Sets the request URL to a non-empty extra after UrlUtils.trimQuotes and copies that extra's
 * query parameters into the request.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

import android.text.TextUtils;

import com.baidu.shuchengreadersdk.shucheng91.common.UrlUtils;

final class UrlHandler implements ParamHandler {

    @Override
    public void handle(NdActionRequest param, String extra) {
        if (!TextUtils.isEmpty(extra)) {
            param.setUrl(UrlUtils.trimQuotes(extra));
            NdActionParser.parseQuery(param, extra);
        }
    }
}
