/*
 * Parses a contact-and-message argument of two or three comma-separated fields into phone and
 * content parameters. An optional third field becomes the request URL.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

import android.text.TextUtils;

import com.baidu.shuchengreadersdk.shucheng91.common.UrlUtils;

final class PhoneContentParamParser implements ParamHandler {
    @Override
    public void handle(NdActionRequest entity, String param) {
        //联系人，短信内容，点击后Android跳转的页面
        String[] params = TextUtils.split(param, ",");
        if(params != null && params.length >= 2) {
            // Four or more fields reject the whole argument, so no parameter is set.
            if(params.length > 3) return;

            entity.putParam("phone", UrlUtils.trimQuotes(params[0]));
            entity.putParam("conent", UrlUtils.trimQuotes(params[1]));
            if(params.length == 3) {
                entity.setUrl(params[2]);
            }

        }
    }
}
