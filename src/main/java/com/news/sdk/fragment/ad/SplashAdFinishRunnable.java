/*
 * Ends the splash through the presenter; it is posted after the no-ad delay.
 */
package com.news.sdk.fragment.ad;

class SplashAdFinishRunnable implements Runnable{
	final SplashAdPresenter owner;

	SplashAdFinishRunnable(SplashAdPresenter owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.finish();
	}
}
