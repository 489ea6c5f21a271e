/*
 * Base splash controller. It keeps the activity and callback, looks up the ad and logo layouts by
 * id in the activity, and forwards finish to the callback; show and release do nothing here.
 */
package com.news.sdk.fragment.ad;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import com.news.sdk.R;

public class SplashAdController {

	private SplashAdCallback callback;

	protected View rootView;

	protected Activity activity;

	/**
	 * 广告是否展示出来了
	 */
	public boolean shown;

	/**
	 * Subclasses set this on an open-URL click, and ADFragment attaches it to its launch intent.
	 */
	public Uri uri = null;

	protected View logoLayout;

	protected View adLayout;

	public SplashAdController(Activity baseRootView, SplashAdCallback callback) {
		activity = baseRootView;
		this.callback = callback;
		adLayout = activity.findViewById(R.id.splash_ad_layout);
		logoLayout = activity.findViewById(R.id.splash_logo_layout);
	}

	public void show() {
	}

	public void finish() {
		if (callback != null)
			callback.onFinish();
	}

	public void release() {
	}
}
