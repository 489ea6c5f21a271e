/*
 * A POST request for tourist login that sends RequestParams' extra params as the form body. It
 * parses the response into a UserInfoBean with TouristJsonParser. onBeforeDeliver hands the parsed
 * bean to onLoginSuccess, which is empty here, and onParseComplete does nothing.
 */
package com.news.sdk.net.request;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.news.sdk.bean.UserInfoBean;
import com.news.sdk.net.parser.TouristJsonParser;
import com.news.sdk.util.Logger2;

import java.util.Map;

import org.json.JSONException;

public class TouristLoginRequest extends BaseRequest {

	private static final String TAG = "TouristLoginRequest";
	private Response.Listener<UserInfoBean> listener;
	private RequestParams params;

	public TouristLoginRequest(RequestParams params,
			Response.Listener<UserInfoBean> listener, Response.ErrorListener errorListener) {
		super(Method.POST, params.buildUrl(), errorListener);
		this.params = params;
		this.listener = listener;
		Logger2.debug(TAG, "TouristLoginRequest");

	}

	@Override
	protected Object parseJson(String content) {
		return parseBody(content);
	}

	@Override
	protected void onBeforeDeliver(Object data) {
		onLoginSuccess((UserInfoBean) data);
	}

	protected void onLoginSuccess(UserInfoBean data) {

	}

	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		// Falls back to the base class parameters when params is null.
		return params == null ? super.getParams() : params.getExtraParams();
	}

	@Override
	public Priority getPriority() {
		return Priority.HIGH;
	}

	protected UserInfoBean parseBody(String content) {
		UserInfoBean result = null;
		// A JSONException from malformed content is printed and turned into a null result; empty
		// content or a failed success flag also yields null.
		try {
			result = TouristJsonParser.getInstance().parseTourist(content);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return result;
	}

	@Override
	protected void onParseComplete() {
	}

	@Override
	protected Response.Listener<UserInfoBean> getListener() {
		return listener;
	}

}
