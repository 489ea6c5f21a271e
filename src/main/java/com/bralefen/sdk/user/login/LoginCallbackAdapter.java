/*
 * Adapts a login callback to the SDK login listener, calling its success method only when the
 * result code is zero.
 */
package com.bralefen.sdk.user.login;

import com.bralefen.sdk.login.LoginListener;

/**
 * 登陆回调包装类转化
 * 
 */
final class LoginCallbackAdapter implements LoginListener {

	final LoginCallback callback;

	LoginCallbackAdapter(LoginCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onLoginResult(int errno) {
		if (errno == 0 && callback != null) {
			callback.onLoginSuccess();
		}
	}
}
