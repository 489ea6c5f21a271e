/*
 * Single-method callback that a splash controller calls when its ad ends.
 */
package com.news.sdk.fragment.ad;

public interface SplashAdCallback {
	public void onFinish();
}
