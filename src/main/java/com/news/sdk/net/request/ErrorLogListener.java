/*
 * Default Volley error listener that only logs the error, together with the URL of the most
 * recently constructed request, which need not be the one that failed.
 */
package com.news.sdk.net.request;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.news.sdk.util.Logger2;

final class ErrorLogListener implements Response.ErrorListener {

	@Override
	public void onErrorResponse(VolleyError error) {
		Logger2.debug("LYBaseRequest", "error msg: " + error.toString() + "|url:" + BaseRequest.requestUrl);
		
	}
}
