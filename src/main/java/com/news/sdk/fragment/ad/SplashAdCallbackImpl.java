/*
 * Forwards the splash finish signal to ADFragment, which then starts its next activity.
 */
package com.news.sdk.fragment.ad;

class SplashAdCallbackImpl implements SplashAdCallback{
	final ADFragment fragment;

	SplashAdCallbackImpl(ADFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFinish() {
		fragment.startMainActivity();
	}
}
