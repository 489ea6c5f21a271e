/*
 * Fallback parser that fills a request's URL and, when a title follows, its title from one
 * parameter string.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

import com.baidu.shuchengreadersdk.shucheng91.common.UrlUtils;

final class DefaultParamHandler implements ParamHandler {
	@Override
	public void handle(NdActionRequest request, String param) {
		int ix = param.indexOf(',');
		// A comma at index 0 counts as absent, so ",x" becomes the whole URL.
		if (ix > 0) {
			String url = param.substring(0, ix);
			request.setUrl(url);
			String title = param.substring(ix + 1);
			title = UrlUtils.trimQuotes(title);
			request.setTitle(title);
		} else {
			request.setUrl(param);
		}
	}
}
