/*
 * Volley listener for the user info upload sent after a first book SDK binding; it casts the
 * response to a String and only logs it.
 */
package com.news.yazhidao.manager;

import com.android.volley.Response;
import com.news.sdk.util.Logger2;

class ShuchengUploadListener implements Response.Listener {
	final ShuchengLoginListener loginListener;

	ShuchengUploadListener(ShuchengLoginListener loginListener) {
		this.loginListener = loginListener;
	}

	@Override
	public void onResponse(Object response) {
		String result = (String) response;
		handleUploadResponse(result);
	}

	public void handleUploadResponse(String result) {
		Logger2.debug("UserManager", "Shucheng---upLoadThirdInfo response = " + result);
	}
}
