/*
 * Copies the query parameters of a non-empty extra into the request via NdActionParser.parseQuery,
 * without setting a URL.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

import android.text.TextUtils;

final class LogHandler implements ParamHandler {

    @Override
    public void handle(NdActionRequest param, String extra) {
        if (!TextUtils.isEmpty(extra)) {
            NdActionParser.parseQuery(param, extra);
        }
    }
}
