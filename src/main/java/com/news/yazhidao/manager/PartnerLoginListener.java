/*
 * Result callback for the partner SDK login started by UserManager.loginPartner; it only logs
 * success, or failure with its code and message, and changes no state.
 */
package com.news.yazhidao.manager;

import com.bralefen.sdk.hjbase.env.PartnerResultCallback;
import com.news.sdk.util.Logger2;

class PartnerLoginListener implements PartnerResultCallback {
	final UserManager userManager;

	PartnerLoginListener(UserManager userManager) {
		this.userManager = userManager;
	}

	// 成功时回调
	@Override
	public void onSuccess(Object result) {
		// The result must be a Boolean or the cast throws; its value is not used.
		handleLoginSuccess((Boolean) result);
	}

	public void handleLoginSuccess(Boolean result) {
		Logger2.verbose("UserManager", "onSuccess-------获取花椒账号成功");
	}

	@Override
	public void onFailure(int codeId, String message) {
		Logger2.verbose("UserManager", "onFailure-----获取花椒账号失败" + codeId + "s = " + message);
	}
}
