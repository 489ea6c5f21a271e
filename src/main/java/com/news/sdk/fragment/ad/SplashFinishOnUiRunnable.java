/*
 * Finishes the splash on the UI thread after the countdown thread completes without a skip.
 */
package com.news.sdk.fragment.ad;

class SplashFinishOnUiRunnable implements Runnable{
	final SplashCountdownThread countdown;

	SplashFinishOnUiRunnable(SplashCountdownThread countdown) {
		this.countdown = countdown;
	}

	@Override
	public void run() {
		countdown.owner.finish();
	}
}
