/*
 * Parses exactly two comma-separated fields into a software name and URL; any other field count
 * sets nothing.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

import android.text.TextUtils;

import com.baidu.shuchengreadersdk.shucheng91.common.UrlUtils;
import com.baidu.shuchengreadersdk.shucheng91.util.CacheFileUtil;

import java.net.URLDecoder;

final class SoftwareParamParser implements ParamHandler {
    @Override
    public void handle(NdActionRequest entity, String param) {
        String[] params = TextUtils.split(param, ",");
        if(params != null && params.length == 2) {
            // Both fields are URL-decoded before quote trimming, and the name is also passed
            // through CacheFileUtil.normalize.
            entity.putParam("software_name", CacheFileUtil.normalize(UrlUtils.trimQuotes(URLDecoder.decode(params[0]))));
            entity.putParam("software_url", UrlUtils.trimQuotes(URLDecoder.decode(params[1])));
        }
    }
}
