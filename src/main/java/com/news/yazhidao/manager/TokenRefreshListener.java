/*
 * Volley listener for the token refresh request. A response with open id, access token and refresh
 * token all present is copied into the stored user's token info and saved. If any of the three is
 * missing, storage is left untouched.
 */
package com.news.yazhidao.manager;

import com.android.volley.Response;
import com.news.sdk.bean.UserInfoBean;
import com.news.sdk.bean.UserTokenInfo;

class TokenRefreshListener implements Response.Listener {
	final UserManager userManager;

	TokenRefreshListener(UserManager userManager) {
		this.userManager = userManager;
	}

	@Override
	public void onResponse(Object response) {
		UserTokenInfo info = (UserTokenInfo) response;
		handleTokenInfo(info);
	}

	public void handleTokenInfo(UserTokenInfo info) {
		boolean validToken = info != null && info.getOpenId() != null && info.getAccessToken() != null
				&& info.getRefreshToken() != null;
		if (validToken) {
			// Reloads the stored user and relies on it and its token info being present. The three
			// values overwrite the old ones before the whole user is saved back.
			UserInfoBean user = userManager.getCurrentUser();
			user.getTokenInfo().setAccessToken(info.getAccessToken());
			user.getTokenInfo().setOpenId(info.getOpenId());
			user.getTokenInfo().setRefreshToken(info.getRefreshToken());
			userManager.saveUserInfo(user);
		}
	}
}
