/*
 * Parses comma-separated reading parameters: a URL first, then a title and/or a value starting
 * with guid:, which is stored under guid_bytes without that prefix.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

import android.text.TextUtils;

import com.baidu.shuchengreadersdk.shucheng91.common.UrlUtils;

import java.util.Locale;

/**
 * readonline handler
 * 
 *
 */
final class ReadOnlineHandler implements ParamHandler {
	@Override
	public void handle(NdActionRequest request, String param) {
		// TextUtils.split keeps empty pieces, so "u,,guid:x" still has three parts.
		String[] components = TextUtils.split(param, ",");
		if (components != null) {
			// Parts past the third are ignored; the third is used only when it starts with guid:,
			// in any letter case.
			if (components.length >= 3) {
				String urlTemp = components[0];
				urlTemp = UrlUtils.trimQuotes(urlTemp);
				request.setUrl(urlTemp);
				String titleTemp = components[1];
				titleTemp = UrlUtils.trimQuotes(titleTemp);
				request.setTitle(titleTemp);
				String guidTmp = components[2];
				guidTmp = UrlUtils.trimQuotes(guidTmp);
				if (!TextUtils.isEmpty(guidTmp) && guidTmp.toLowerCase(Locale.ENGLISH).startsWith("guid:")) {
					guidTmp = guidTmp.substring("guid:".length());
					request.putParam("guid_bytes", guidTmp);
				}
			} else if (components.length >= 2) {
				String urlTemp = components[0];
				urlTemp = UrlUtils.trimQuotes(urlTemp);
				request.setUrl(urlTemp);
				String rightTemp = components[1];
				rightTemp = UrlUtils.trimQuotes(rightTemp);
				if (!TextUtils.isEmpty(rightTemp) && rightTemp.toLowerCase(Locale.ENGLISH).startsWith("guid:")) {
					rightTemp = rightTemp.substring("guid:".length());
					request.putParam("guid_bytes", rightTemp);
				} else {
					request.setTitle(rightTemp);
				}
			} else if (components.length >= 1) {
				String urlTemp = components[0];
				urlTemp = UrlUtils.trimQuotes(urlTemp);
				request.setUrl(urlTemp);
			}
		}
	}
}
