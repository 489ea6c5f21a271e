package com.baidu.shuchengreadersdk.shucheng.ui.main;

import android.content.Context;
import android.text.TextUtils;

import app.channel.DeviceSdk;

import java.util.HashMap;
import java.util.Map;

public class UrlParser {
    private Map<String, String> params;
    private String host;
    private String page;
    private String url;

    public String getPage() {
        return this.page;
    }

    public Map<String, String> getParams() {
        return this.params;
    }

    public UrlParser(String url) {
        this.url = url;
        this.host = parseHost(url);
        this.params = parseParams(url);
        this.page = parsePage(url);
    }

    public static Map<String, String> parseParams(String url) {
        return parseParams(null, url, null, false);
    }

    public static Map<String, String> parseParams(Context context, String url, Map<String, String> extraParams, boolean needCommParams) {
        // On a key clash the later source wins: extraParams go in first, then device parameters,
        // then the URL's query pairs.
        Map<String, String> params = new HashMap();
        if (extraParams != null) {
            params.putAll(extraParams);
        }
        if (needCommParams) {
            params.putAll(DeviceSdk.getParamsMap(context));
        }
        if (!TextUtils.isEmpty(url)) {
            String query;
            int pStar = url.indexOf("?");
            // Parsing is skipped when there is no '?', when '?' is the first character, or when
            // nothing follows it.
            if (!(pStar == -1 || pStar == url.length() - 1 || pStar <= 0)) {
                query = url.substring(pStar + 1);
                if (!TextUtils.isEmpty(query)) {
                    String[] pairs = query.split("&");
                    if (pairs != null) {
                        for (int i = 0; i < pairs.length; i++) {
                            // Values stay raw, without percent-decoding. A pair without exactly
                            // one value, such as x, a= or a=b=c, maps to an empty string, a pair
                            // with no key such as =v is dropped, and a repeated key keeps its last
                            // value.
                            String[] pair = pairs[i].split("=");
                            if (!(pair == null || pair.length <= 0 || TextUtils.isEmpty(pair[0]))) {
                                if (pair.length == 2) {
                                    params.put(pair[0], pair[1]);
                                } else {
                                    params.put(pair[0], "");
                                }
                            }
                        }
                    }
                }
            }
        }
        return params;
    }

    public static String parseHost(String url) {
        String host = null;
        if (!TextUtils.isEmpty(url) && url.indexOf("bdsc://") >= 0) {
            url = url.substring("bdsc://".length());
            if (!TextUtils.isEmpty(url)) {
                int lastIndex = url.indexOf('/');
                if (lastIndex < 0) {
                    host = url;
                } else {
                    host = url.substring(0, lastIndex);
                }
            }
        }
        return host;
    }

    public static String parsePage(String url) {
        String page = null;
        if (!TextUtils.isEmpty(url) && url.indexOf("bdsc://") >= 0) {
            url = url.substring("bdsc://".length());
            if (!TextUtils.isEmpty(url)) {
                int end = url.indexOf('?');
                // start is one past the last '/' before '?': in reader/open?x=1, '?' is at 11 and
                // '/' at 6, so the page is open; with no '/', start is 0.
                int start = (end < 0 ? url.lastIndexOf('/') : url.lastIndexOf('/', end)) + 1;
                if (end < 0) {
                    page = url.substring(start);
                } else {
                    page = url.substring(start, end);
                }
            }
        }
        return page;
    }
}
