/*
 * Completes the book SDK user binding started by UserManager.bindShucheng. On a zero status it
 * stores the returned oauth key in the captured user and saves that user. It uploads the user info
 * when there was no key before, shows a success toast, then fills in and completes the book SDK's
 * pending login. Any other status is only forwarded to that pending login.
 */
package com.news.yazhidao.manager;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.baidu.shuchengreadersdk.netprotocol.AuthorizeLoginBean;
import com.baidu.shuchengreadersdk.shucheng.api.ICallback;
import com.baidu.shuchengreadersdk.shucheng.api.ISCLogin;
import com.baidu.shuchengreadersdk.shucheng.api.Shucheng;
import com.news.sdk.bean.UserInfoBean;
import com.news.up.R;

class ShuchengLoginListener implements ICallback {
	final UserManager userManager;
	/**
	 * The user being bound. It is not the AuthorizeLoginBean parameter of handleAuthResult, which
	 * shadows the name.
	 */
	final UserInfoBean bean;
	/**
	 * The secret key the user held when binding started; an empty value means a first binding.
	 */
	final String oldOauthKey;
	final Context context;

	ShuchengLoginListener(UserManager userManager, UserInfoBean bean, String oldOauthKey, Context context) {
		this.userManager = userManager;
		this.bean = bean;
		this.oldOauthKey = oldOauthKey;
		this.context = context;
	}

	@Override
	public void onCallback(int status, String info, Object data) {
		AuthorizeLoginBean bean = (AuthorizeLoginBean) data;
		handleAuthResult(status, info, bean);
	}

	public void handleAuthResult(int status, String info, AuthorizeLoginBean bean) {
		// The book SDK's login request, if one waits, gets the user or the failure.
		ISCLogin login = Shucheng.getInstance().getLogin();
		if (status != 0) {
			// A failure returns before anything is saved, so the stored user keeps its old key.
			if (login != null) login.onCallback(status, info, null);
			return;
		}

		String oauth_key = bean.getOauthKey();
		this.bean.setBaiduSecretKey(oauth_key);
		userManager.saveUserInfo(this.bean);

		// Upload the user info only when there was no key before
		if (TextUtils.isEmpty(oldOauthKey)) {
			userManager.uploadUserInfo(this.bean, new ShuchengUploadListener(this));
		}

		Toast.makeText(context, context.getResources().getString(R.string.login_success), Toast.LENGTH_SHORT).show();
		if (login != null) {
			// Identity is set on the login before its success callback, so it is in place when the
			// callback runs.
			login.setSecretKey(oauth_key);
			login.setUserId(this.bean.getUserId());
			login.setNickName(this.bean.getNickName());
			login.onCallback(0, info, null);
		}
	}
}
