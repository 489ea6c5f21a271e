/*
 * A POST request for user-center login that parses the response with UcenterLoginJsonParser into a
 * UserInfoBean carrying token info. It follows the same shape as TouristLoginRequest:
 * onBeforeDeliver reaches an empty onLoginSuccess hook, and nothing is committed after parsing. It
 * runs at NORMAL rather than HIGH priority.
 */
package com.news.sdk.net.request;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.news.sdk.bean.UserInfoBean;
import com.news.sdk.net.parser.UcenterLoginJsonParser;

import java.util.Map;

import org.json.JSONException;

public class UserInfoRequest extends BaseRequest {

	private static final String TAG = "UserInfoRequest";

	/**
	 * One LoginErrorListener instance is shared by every request built without its own error
	 * listener.
	 */
	private static Response.ErrorListener loginErrorListener = new LoginErrorListener();
	private Response.Listener<UserInfoBean> listener;
	private RequestParams params;

	public UserInfoRequest(RequestParams params,
			Response.Listener<UserInfoBean> listener, Response.ErrorListener errorListener) {
		// Errors go to the shared LoginErrorListener unless an errorListener is passed.
		super(Method.POST, params.buildUrl(), errorListener != null ? errorListener : loginErrorListener);
		this.listener = listener;
		this.params = params;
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
	protected void onParseComplete() {
	}

	@Override
	protected Response.Listener<UserInfoBean> getListener() {
		return listener;
	}

	@Override
	public Priority getPriority() {
		return Priority.NORMAL;
	}

	protected UserInfoBean parseBody(String content) {
		UserInfoBean result = null;
		// A JSONException yields a null bean; empty content or a non-true success flag also gives
		// null.
		try {
			result = UcenterLoginJsonParser.getInstance().parseUcenterLogin(
					content);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
}
