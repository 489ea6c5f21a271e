/*
 * Hands the raw body stream of an OkHttp response to the listener kept by the base request, and
 * reports a failure instead when the response is null.
 */
package com.qihoo.livecloud.plugin.base.network.request;

import com.qihoo.livecloud.plugin.base.network.HttpError;
import com.qihoo.livecloud.plugin.base.network.HttpListener;
import com.qihoo.livecloud.plugin.base.network.HttpRequest;

import java.io.InputStream;

import okhttp3.Response;

public class InputStreamRequest extends HttpRequest<InputStream> {

	public InputStreamRequest(String url, HttpListener mListener) {
		this(0, url, mListener);
	}
	
	public InputStreamRequest(int method, String url, HttpListener mListener) {
		super(method, url, mListener);
	}
	
	@Override
	public void onResponse(Response response) {
		// With no listener set, the method does nothing at all, so even a null response is not
		// reported.
		if (null != mListener) {
			if (null == response) {
				onFailure(new HttpError("", 1));
			} else {
				// The body is neither read nor closed here; whoever receives the stream must
				// consume and close it.
				InputStream is = response.body().byteStream();
				mListener.onResponse(is);
			}
		}
	}
}
