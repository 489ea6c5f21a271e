/*
 * Base Volley request that turns a raw HTTP response into a typed result. parseNetworkResponse
 * decodes the body with the charset from the response headers. It rejects an empty body, or JSON
 * that lacks a success flag, and passes the remaining text to the subclass's parseJson. On a
 * non-null result it runs onBeforeDeliver, onAfterParse and onParseComplete in that order, then
 * wraps the result with cache headers; a null result becomes a ParseError. Delivery goes to
 * whichever listener the subclass returns from getListener, and each construction overwrites a
 * static URL field that the error logger reads.
 */
package com.news.sdk.net.request;

import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.news.sdk.util.Logger2;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

public abstract class BaseRequest<T> extends Request<T> {
	
	/**
	 * 最近一次创建的请求地址，供错误日志使用
	 */
	static String requestUrl;
	private static final int MAX_RETRIES = 1;
	private static final String TAG = "LYBaseRequest";
	protected static Response.ErrorListener DEFAULT_ERROR_LISTENER = new ErrorLogListener();
	
	public BaseRequest(int method, String url, Response.ErrorListener listener) {
		super(method, url, listener);
		requestUrl = url;
		// A 25-second timeout and one retry, so at most two attempts, with Volley's default
		// backoff multiplier.
		setRetryPolicy(new DefaultRetryPolicy(25000, MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
	}
	
	@Override
	protected void deliverResponse(T response) {
		Response.Listener<T> listener = getListener();
		// If the subclass returns a null listener, the parsed result is silently dropped.
		if (listener != null) {
			listener.onResponse(response);
		}
	}
	
	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		String json = readResponseBody(response);
		T data = parseBody(json);
		if (data == null) {
			return Response.error(new ParseError(response));
		}
		// These hooks run here, on Volley's network thread, before the result is delivered to the
		// main thread; they are skipped when parsing fails.
		onBeforeDeliver(data);
		onAfterParse(data);
		onParseComplete();
		
		return Response.success(data, HttpHeaderParser.parseCacheHeaders(response));
	}
	
	private String readResponseBody(NetworkResponse response) {
		
		String jsonString = "";
		
		if ((response != null) && (response.data != null)) {
			try {
				// If the header charset is unsupported, the body falls back to the platform
				// default charset.
				jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
			} catch (UnsupportedEncodingException e) {
				jsonString = new String(response.data);
			}
		}
		return jsonString;
	}
	
	private T parseBody(String jsonString) {
		Logger2.debug(TAG, "Request url: " + this.getUrl() + " Do parse json: " + jsonString);
		
		if (TextUtils.isEmpty(jsonString)) {
			Logger2.info(TAG, "not receive the response data");
			return null;
		}
		if (!isSuccessResponse(jsonString)) {
			Logger2.info(TAG, "receive the response not success");
			return null;
		}
		return parseJson(jsonString);
	}
	
	private boolean isSuccessResponse(String response) {
		try {
			JSONObject jsonObject = new JSONObject(response);
			// The response counts as successful if "success" is true or "message" equals
			// "Success". JSON that cannot be parsed is printed and treated as failure.
			if (jsonObject.optBoolean("success") || jsonObject.optString("message").equals("Success")) {  
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	protected abstract Response.Listener<T> getListener();
	
	protected void onBeforeDeliver(T response) {
		
	}
	
	protected void onAfterParse(T data) {
	}
	
	protected abstract T parseJson(String jsonString);
	
	protected abstract void onParseComplete();
	
}
