/*
 * Volley listener that receives the tourist account fetched during login. A user with a non-empty
 * id is saved and then passed to the book SDK binding and the partner login, which both do nothing
 * unless the account is formal. A null user or an empty id only shows the login error toast.
 */
package com.news.yazhidao.manager;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.Response;
import com.news.sdk.bean.UserInfoBean;
import com.news.up.R;

class LoginResultListener implements Response.Listener {
	final UserManager userManager;
	final Activity activity;

	LoginResultListener(UserManager userManager, Activity activity) {
		this.userManager = userManager;
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response) {
		// The response must be a UserInfoBean or the cast throws.
		UserInfoBean user = (UserInfoBean) response;
		handleLoginResult(user);
	}

	public void handleLoginResult(UserInfoBean user) {
		if (null != user && !TextUtils.isEmpty(user.getUserId())) {
			userManager.saveUserInfo(user);
			userManager.bindShucheng(this.activity, user);
			userManager.loginPartner(this.activity, user);
		} else {
			Toast.makeText(this.activity, this.activity.getResources().getString(R.string.login_error),
					Toast.LENGTH_SHORT).show();
		}
	}
}
