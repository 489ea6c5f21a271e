/*
 * Default Volley error listener for user info requests; it only logs the error message.
 */
package com.news.sdk.net.request;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.news.sdk.util.Logger2;

final class UserInfoErrorListener implements ErrorListener {

	@Override
	public void onErrorResponse(VolleyError e) {
		Logger2.debug("UserInfoRequest", "error msg: " + e.toString());
	}

}
