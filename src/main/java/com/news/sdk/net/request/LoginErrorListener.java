/*
 * Default Volley error handler for user-center login requests: it logs the error under the
 * UserInfoRequest tag and shows the login_error string as a toast.
 */
package com.news.sdk.net.request;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.news.sdk.R;
import com.news.sdk.util.Logger2;
import com.news.sdk.util.ToastUtil;

final class LoginErrorListener implements Response.ErrorListener {

	@Override
	public void onErrorResponse(VolleyError error) {
		Logger2.debug("UserInfoRequest", "error msg: " + error.toString());
		ToastUtil.showResToast(R.string.login_error);
	}
}
