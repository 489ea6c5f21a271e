/*
 * Wraps an OkHttp response body so that reading it reports progress. Content type and length are
 * taken from the wrapped body. source() hands out a single buffered ProgressSource that counts
 * bytes and notifies the listener on every read.
 */
package com.qihoo.livecloud.plugin.base.network.request;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {

	final ResponseBody mResponseBody;
	final ProgressResponseListener mListener;
	private BufferedSource mBufferedSource;
	
	public ProgressResponseBody(ResponseBody body, ProgressResponseListener listener) {
		this.mResponseBody = body;
		this.mListener = listener;
	}
	
	@Override
	public MediaType contentType() {
		return mResponseBody.contentType();
	}

	@Override
	public long contentLength() {
		return mResponseBody.contentLength();
	}

	@Override
	public BufferedSource source() {
		// Built on first use and cached, so repeated calls share one ProgressSource and one
		// running count instead of each starting from zero.
		if (null == mBufferedSource) {
			mBufferedSource = Okio.buffer(source(mResponseBody.source()));
		}
		return mBufferedSource;
	}
	
	private Source source(Source source) {
		return new ProgressSource(this, source);
	}

	public interface ProgressResponseListener {

		void onResponseProgress(long progress, long total, boolean isDone);

	}
}
