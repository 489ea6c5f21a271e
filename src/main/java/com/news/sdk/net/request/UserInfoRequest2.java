/*
 * POST request for third-party user info built on BaseRequest. The URL comes from the request
 * params, the form body from their extra params, and parseJson passes the response text to
 * ThirdInfoJsonParser. When the caller passes no error listener, a shared one that only logs is
 * used.
 */
package com.news.sdk.net.request;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Request.Priority;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.news.sdk.net.parser.ThirdInfoJsonParser;

import java.util.Map;

import org.json.JSONException;

public class UserInfoRequest2 extends BaseRequest {
	private static final String TAG = "UserInfoRequest";

	private Listener<String> listener;

	private RequestParams requestParams;

	@Override
	protected Object parseJson(String jsonStr) {
		return parseBody(jsonStr);
	}

	@Override
	protected void onBeforeDeliver(Object json) {
		isSuccessResponse((String) json);
	}

	/**
	 * Shared by all instances; used only when the constructor receives a null error listener.
	 */
	private static ErrorListener ERROR_LISTENER = new UserInfoErrorListener();

	public UserInfoRequest2(RequestParams requestParams,
			Listener<String> listener, ErrorListener errorListener) {
		super(Request.Method.POST, requestParams.buildUrl(),
				errorListener != null ? errorListener : ERROR_LISTENER);
		this.listener = listener;
		this.requestParams = requestParams;
	}

	@Override
	public Priority getPriority() {
		return Priority.NORMAL;
	}

	/**
	 * Returns null when the parser throws JSONException, so whatever consumes the parseJson result
	 * must accept null.
	 */
	protected String parseBody(String body) {
		String parasedResult = null;
		try {
			parasedResult = ThirdInfoJsonParser.getInstance().parseThirdInfo(body);
		} catch (JSONException e) {		
			e.printStackTrace();
		}
		return parasedResult;
	}

	protected void isSuccessResponse(String result) {
		
	}

	@Override
	protected void onParseComplete() {

	}

	@Override
	protected Listener<String> getListener() {
		return this.listener;
	}

	@Override
	protected Map<String, String> getParams() throws AuthFailureError {

		// The extra params from the request params become the POST form body that Volley sends.
		return this.requestParams == null ? super.getParams() : this.requestParams.getExtraParams();
	}

}
