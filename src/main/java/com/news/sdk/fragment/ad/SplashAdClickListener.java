/*
 * An image click first runs the ad's click action; any click then marks the ad skipped, interrupts
 * the countdown and finishes the splash.
 */
package com.news.sdk.fragment.ad;

import android.view.View;

import com.news.sdk.R;

class SplashAdClickListener implements View.OnClickListener {
	final SplashAdPresenter owner;

	SplashAdClickListener(SplashAdPresenter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.splash_ad_iamge) {
			owner.handleClick();
		} else if (id == R.id.splash_ad_skip) {
		}
		owner.markSkipped();
		owner.countdownThread.interrupt();
		owner.finish();

	}
}
