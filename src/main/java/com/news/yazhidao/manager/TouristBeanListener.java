/*
 * Volley listener for the tourist login started by requestTouristAccount; it logs the returned
 * user and saves it only when it is non-null with a non-empty id.
 */
package com.news.yazhidao.manager;

import android.text.TextUtils;

import com.android.volley.Response;
import com.news.sdk.bean.UserInfoBean;
import com.news.sdk.util.Logger2;

class TouristBeanListener implements Response.Listener {
	final UserManager userManager;

	TouristBeanListener(UserManager userManager) {
		this.userManager = userManager;
	}

	@Override
	public void onResponse(Object response) {
		UserInfoBean remoteBean = (UserInfoBean) response;
		handleTouristBean(remoteBean);
	}

	public void handleTouristBean(UserInfoBean remoteBean) {
		Logger2.verbose("UserManager", "requestTouristRequest server bean =  " + remoteBean);
		// A response without an id is dropped, so the next requestTouristAccount asks the server
		// again.
		if (null != remoteBean && !TextUtils.isEmpty(remoteBean.getUserId())) {
			this.userManager.saveUserInfo(remoteBean);
		}
	}
}
