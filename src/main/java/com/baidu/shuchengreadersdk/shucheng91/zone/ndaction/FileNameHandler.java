/*
 * Reads a comma-separated extra whose first part is a URL-decoded save-as file name and whose
 * second is the request URL; fewer than two parts change nothing.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

import android.text.TextUtils;

import java.net.URLDecoder;

final class FileNameHandler implements ParamHandler {

    @Override
    public void handle(NdActionRequest param, String extra) {
        if (!TextUtils.isEmpty(extra)) {
            String[] params = TextUtils.split(extra, ",");
            if (params != null && params.length >= 2) {
                param.putParam("save_as_file_name", URLDecoder.decode(params[0]));
                param.setUrl(params[1]);
            }
        }
    }
}
