/*
 * Splits the extra on commas into SMS fields: four or more parts give phone A, content A and the
 * success and failure return URLs, and six or more add phone B and content B.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

import android.text.TextUtils;

import com.baidu.shuchengreadersdk.shucheng91.common.UrlUtils;

final class SmsHandler implements ParamHandler {

    @Override
    public void handle(NdActionRequest param, String extra) {
        if (!TextUtils.isEmpty(extra)) {
            // String.split drops trailing empty parts, so "a,b,c," counts as three parts and sets
            // no fields.
            String[] params = extra.split(",");
            if (params.length >= 4) {
                param.putParam("phoneA", UrlUtils.trimQuotes(params[0]));
                param.putParam("conentA", UrlUtils.trimQuotes(params[1]));
                param.putParam("return_suc_url", UrlUtils.trimQuotes(params[2]));
                param.putParam("return_fail_url", UrlUtils.trimQuotes(params[3]));
            }
            if (params.length >= 6) {
                param.putParam("phoneB", UrlUtils.trimQuotes(params[4]));
                param.putParam("contentB", UrlUtils.trimQuotes(params[5]));
            }
            // The whole extra, not one part, becomes the URL, whatever the part count.
            param.setUrl(UrlUtils.trimQuotes(extra));
        }
    }
}
