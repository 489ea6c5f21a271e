/*
 * Reads exactly three comma-separated values, resource type, book id and share URL, into the
 * res_type, book_id and url parameters; any other count leaves the request unchanged.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

import android.text.TextUtils;

import com.baidu.shuchengreadersdk.shucheng91.common.UrlUtils;

final class ShareWeixinHandler implements ParamHandler {
	@Override
	public void handle(NdActionRequest request, String param) {
		String[] components = TextUtils.split(param, ",");
		// A share URL that contains a comma yields four parts and fails this check.
		if (components != null && components.length == 3) {
			String resType = components[0];
			resType = UrlUtils.trimQuotes(resType);
			request.putParam("res_type", resType);
			String bookId = components[1];
			bookId = UrlUtils.trimQuotes(bookId);
			request.putParam("book_id", bookId);
			String shareUrl = components[2];
			shareUrl = UrlUtils.trimQuotes(shareUrl);
			request.putParam("url", shareUrl);
		}
	}
}
