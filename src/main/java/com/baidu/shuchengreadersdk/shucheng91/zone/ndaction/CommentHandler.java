/*
 * Splits a comma-separated extra into exactly two parts: the first becomes the request URL and is
 * parsed for query parameters, the second is stored as comment_type.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

import android.text.TextUtils;

import com.baidu.shuchengreadersdk.shucheng91.common.UrlUtils;

final class CommentHandler implements ParamHandler {

    @Override
    public void handle(NdActionRequest param, String extra) {
        if (!TextUtils.isEmpty(extra)) {
            String[] params = TextUtils.split(extra, ",");
            // Any other part count leaves the request unchanged; parseQuery gets the first part
            // before trimQuotes.
            if (params != null && params.length == 2) {
                param.setUrl(UrlUtils.trimQuotes(params[0]));
                NdActionParser.parseQuery(param, params[0]);
                param.putParam("comment_type", params[1]);
            }
        }
    }
}
