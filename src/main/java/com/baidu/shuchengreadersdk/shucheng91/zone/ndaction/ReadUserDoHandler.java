/*
 * Pulls a task URL and a task type out of a comma-separated extra. The URL is stored under
 * readuserdo_url and its query is parsed into the request; the type comes from the second part if
 * there is one, otherwise from an acttype pair in the URL's query.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

import android.text.TextUtils;

import com.baidu.shuchengreadersdk.shucheng91.common.UrlUtils;

final class ReadUserDoHandler implements ParamHandler {

    @Override
    public void handle(NdActionRequest param, String extra) {
        String[] links = TextUtils.split(extra, ",");
        if (links != null && links.length >= 1) {
            //提取出请求的URL
            param.putParam("readuserdo_url", UrlUtils.trimQuotes(links[0]));
            NdActionParser.parseQuery(param, links[0]);
            if (links.length >= 2) {
                //提取出任务的用途
                param.putParam("readuserdo_type", UrlUtils.trimQuotes(links[1]));
            } else {
                // Scans the text after the first '?', or the whole URL when there is no '?'
                // because indexOf then returns -1, split on '&'.
                String link = param.getParam("readuserdo_url");
                if (!TextUtils.isEmpty(link)) {
                    String[] keyVal = TextUtils.split(link.substring(link.indexOf('?') + 1), "&");
                    if (keyVal != null && keyVal.length > 0) {
                        for (String kv : keyVal) {
                            // The first pair starting with acttype decides and ends the loop even
                            // without a value; for example, "a?x=1&acttype=3" stores "3".
                            if (!TextUtils.isEmpty(kv) && kv.startsWith("acttype")) {
                                String[] values = TextUtils.split(kv, "=");
                                if (values != null && values.length >= 2) {
                                    param.putParam("readuserdo_type", values[1]);
                                }
                                break;
                            }
                        }
                    }
                }
            }
        }
    }
}
