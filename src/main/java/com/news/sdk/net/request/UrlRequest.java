/*
 * Sends a GET and ignores the reply: parsing keeps only the status code and cache headers,
 * delivery does nothing, and errors go to BaseRequest's default error listener.
 */
package com.news.sdk.net.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

/**
 * A GET whose answer nobody reads: ad impressions, clicks and tracking reports.
 */
public class UrlRequest extends Request<Object> {

	public UrlRequest(String url) {
		super(Method.GET, url, BaseRequest.DEFAULT_ERROR_LISTENER);
	}

	@Override
	protected Response<Object> parseNetworkResponse(NetworkResponse response) {
		return Response.success((Object) response.statusCode, HttpHeaderParser.parseCacheHeaders(response));
	}

	/**
	 * Left empty because no caller reads the answer.
	 */
	@Override
	protected void deliverResponse(Object response) {
	}
}
