/*
 * Stores a non-empty extra, after UrlUtils.trimQuotes, under the "conent" key of the request;
 * empty or null input adds nothing.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

import android.text.TextUtils;

import com.baidu.shuchengreadersdk.shucheng91.common.UrlUtils;

final class ContentHandler implements ParamHandler {

    @Override
    public void handle(NdActionRequest param, String extra) {
        if (!TextUtils.isEmpty(extra)) {
            param.putParam("conent", UrlUtils.trimQuotes(extra));
        }
    }
}
