/*
 * Sets the request target to the extra only when it holds no comma; text with commas, or empty
 * text, is ignored.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

import android.text.TextUtils;

final class SingleParamHandler implements ParamHandler {

    @Override
    public void handle(NdActionRequest param, String extra) {
        String[] params = TextUtils.split(extra, ",");
        if (params != null && params.length == 1) {
            param.setTarget(params[0]);
        }
    }

}
