package com.bralefen.sdk.user.login;

/**
 * Told once the user is signed in to the live SDK.
 */
public interface LoginCallback {
	void onLoginSuccess();
}
