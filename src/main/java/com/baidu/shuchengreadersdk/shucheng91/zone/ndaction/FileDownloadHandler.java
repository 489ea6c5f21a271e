/*
 * Fills a download request from a comma-separated extra: the URL first, then a URL-decoded file
 * extension and save-as file name, then an optional book id; the part count decides which shape
 * applies.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

import android.text.TextUtils;

import com.baidu.shuchengreadersdk.shucheng91.common.UrlUtils;
import com.baidu.shuchengreadersdk.shucheng91.util.CacheFileUtil;

import java.net.URLDecoder;

final class FileDownloadHandler implements ParamHandler {

    @Override
    public void handle(NdActionRequest param, String extra) {
        String[] params = TextUtils.split(extra, ",");
        // Four or more parts: the save-as name also goes through CacheFileUtil.formatFileName, and
        // book_id is stored raw; parts after the fourth are ignored.
        if (params != null && params.length >= 4) {
            param.setUrl(params[0]);
            param.putParam("file_extension", UrlUtils.trimQuotes(URLDecoder.decode(params[1])));
            param.putParam("save_as_file_name", CacheFileUtil.formatFileName(UrlUtils.trimQuotes(URLDecoder.decode(params[2]))));
            param.putParam("book_id", params[3]);
        } else if (params != null && params.length >= 3) {
            param.setUrl(params[0]);
            param.putParam("file_extension", UrlUtils.trimQuotes(URLDecoder.decode(params[1])));
            param.putParam("save_as_file_name", CacheFileUtil.formatFileName(UrlUtils.trimQuotes(URLDecoder.decode(params[2]))));
        } else if (params != null && params.length == 1) {
            param.setUrl(params[0]);
            param.putParam("file_extension", "0");
            param.putParam("save_as_file_name", Long.toString(System.currentTimeMillis()));
        }
    }

}
