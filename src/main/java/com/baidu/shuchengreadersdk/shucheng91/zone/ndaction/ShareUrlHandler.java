/*
 * Sets the request URL to a non-empty extra after UrlUtils.trimQuotes and copies its query
 * parameters into the request; empty input changes nothing.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

import android.text.TextUtils;

import com.baidu.shuchengreadersdk.shucheng91.common.UrlUtils;

final class ShareUrlHandler implements ParamHandler {

    @Override
    public void handle(NdActionRequest param, String extra) {
        if (!TextUtils.isEmpty(extra)) {
            param.setUrl(UrlUtils.trimQuotes(extra));
            NdActionParser.parseQuery(param, extra);
        }
    }
}
