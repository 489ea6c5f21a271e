/*
 * Parses a comma-separated book purchase argument into named request parameters. It accepts four,
 * five or six fields, in this order: item id, book name, price, pay URL, book id and recharge
 * message. Any later fields are ignored, and fewer than four leave the request unchanged. Each
 * longer form repeats the shorter one and adds one key, so the branches are checked from six
 * downwards.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

import android.text.TextUtils;

import com.baidu.shuchengreadersdk.shucheng91.common.UrlUtils;
import com.baidu.shuchengreadersdk.shucheng91.util.CacheFileUtil;
import com.nd.android.pandareaderlib.util.Logger2;

import java.net.URLDecoder;

final class BookPayParamParser implements ParamHandler {
    @Override
    public void handle(NdActionRequest entity, String param) {
        String[] params = TextUtils.split(param, ",");
        if(params != null && params.length >= 6) {
            entity.putParam("book_itemid", UrlUtils.trimQuotes(params[0]));
            String bookName = params[1];
            // The name is URL-decoded, so "a%20b" becomes "a b". If decoding throws, the error is
            // logged and the raw field is used instead.
            try {
                bookName = URLDecoder.decode(params[1]);
            } catch (Exception e) {
                Logger2.error(e);
            }
            entity.putParam("book_name", CacheFileUtil.normalize(UrlUtils.trimQuotes(bookName)));
            entity.putParam("book_price", UrlUtils.trimQuotes(params[2]));
            entity.putParam("book_pay_url", UrlUtils.trimQuotes(params[3]));
            // The book id and recharge message are stored without quote trimming, unlike the first
            // four fields.
            entity.putParam("book_id", params[4]);
            entity.putParam("message_recharge_panda_coin", params[5]);
        } else if(params != null && params.length >= 5) {
            entity.putParam("book_itemid", UrlUtils.trimQuotes(params[0]));
            String bookName = params[1];
            try {
                bookName = URLDecoder.decode(params[1]);
            } catch (Exception e) {
                Logger2.error(e);
            }
            entity.putParam("book_name", CacheFileUtil.normalize(UrlUtils.trimQuotes(bookName)));
            entity.putParam("book_price", UrlUtils.trimQuotes(params[2]));
            entity.putParam("book_pay_url", UrlUtils.trimQuotes(params[3]));
            entity.putParam("book_id", params[4]);
        } else if(params != null && params.length >= 4) {
            entity.putParam("book_itemid", UrlUtils.trimQuotes(params[0]));
            String bookName = params[1];
            try {
                bookName = URLDecoder.decode(params[1]);
            } catch (Exception e) {
                Logger2.error(e);
            }
            entity.putParam("book_name", CacheFileUtil.normalize(UrlUtils.trimQuotes(bookName)));
            entity.putParam("book_price", UrlUtils.trimQuotes(params[2]));
            entity.putParam("book_pay_url", UrlUtils.trimQuotes(params[3]));
        }

    }
}
