/*
 * Handles the response to a login request. A zero code with a parsable result becomes the current
 * user session, and every outcome, including onError, is reported to the activity through
 * notifyCallback. A successful login is also announced as an "action_login" local broadcast whose
 * extra depends on the load options code.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.frame;

import com.baidu.shuchengreadersdk.shucheng91.common.loader.LoadOptions;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.netprotocol.AuthorizeLoginBean;
import com.baidu.shuchengreadersdk.netprotocol.netreader.BDWXResponse;
import com.baidu.shuchengreadersdk.shucheng91.common.loader.LoadCallback;
import com.baidu.shuchengreadersdk.shucheng91.zone.user.LoginService;
import com.baidu.shuchengreadersdk.shucheng91.zone.user.UserInfo;
import com.baidu.shuchengreadersdk.shucheng91.zone.user.UserSession;
import com.nd.android.pandareaderlib.util.Logger2;

class LoginResponseCallback implements LoadCallback<BDWXResponse> {

	final BaseActivity activity;

	LoginResponseCallback(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoaded(int tag, BDWXResponse response, LoadOptions options) {
		// A nonzero code, an empty result, or a result AuthorizeLoginBean cannot parse all count
		// as failure.
		if (response.getCode() == 0) {
			if (TextUtils.isEmpty(response.getResult())) {
				activity.notifyCallback(false);
				return;
			}
			AuthorizeLoginBean login = AuthorizeLoginBean.getIns(response.getResult());
			if (null == login) {
				activity.notifyCallback(false);
				return;
			} else {
				UserInfo user = new UserInfo();
				LoginService.applyAuthorizeBean(user, login);
				// The session is set before any broadcast is sent, so receivers already see the
				// new user.
				UserSession.setCurrentUser(user);

				// Options code 0 sends "login" = true, which makes book store pages reload; code 1
				// sends "refresh_user_info" = true. Null options or any other code send nothing,
				// yet the activity is still told the login succeeded.
				if (options != null) {
					if (options.code == 0) {
						Intent intent = new Intent("action_login");
						intent.putExtra("login", true);
						LocalBroadcastManager.getInstance(ApplicationInit.appContext).sendBroadcast(intent);
					} else if (options.code == 1) {
						Intent intent = new Intent("action_login");
						intent.putExtra("refresh_user_info", true);
						LocalBroadcastManager.getInstance(ApplicationInit.appContext).sendBroadcast(intent);
					}
				}
				activity.notifyCallback(true);
			}
		} else {
			activity.notifyCallback(false);
		}
	}

	/**
	 * Errors are logged and reported to the activity as a failure.
	 */
	@Override
	public void onError(int tag, int errorCode, LoadOptions options) {
		Logger2.log(tag);
		activity.notifyCallback(false);
	}
}
