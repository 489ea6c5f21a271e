/*
 * Asks the SDK to check login for an Activity context, wrapping the caller's callback; an SDK
 * exception is printed and its non-empty message shown as a short toast.
 */
package com.bralefen.sdk.user.login;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bralefen.sdk.base.utils.ToastUtils;
import com.bralefen.sdk.shell.HJSDK;
import com.bralefen.sdk.shell.exception.HjSdkException;

/**
 * 登陆检查器
 * 
 */
public class LoginChecker {

	public static void requireLogin(Context context, LoginCallback callback) {
		// Non-Activity contexts are skipped entirely, so the callback never fires.
		if (context instanceof Activity) {
			try {
				HJSDK.Login.checkLogin((Activity) context,
						new LoginCallbackAdapter(callback));
			} catch (HjSdkException e) {
				e.printStackTrace();
				if (!TextUtils.isEmpty(e.getMessage())) {
					ToastUtils.showShort(context, e.getMessage());
				}
			}
		}
	}
}
