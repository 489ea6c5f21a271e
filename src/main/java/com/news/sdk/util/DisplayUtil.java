/*
 * Reads the screen width, height and density in pixels from the application's display metrics,
 * fetching them again on each call rather than caching them.
 */
package com.news.sdk.util;

import android.util.DisplayMetrics;

import com.news.NewsApp;

public class DisplayUtil {

	private static DisplayMetrics metrics() {
		return NewsApp.getApplication().getResources().getDisplayMetrics();
	}

	public static int getScreenWidth() {
		return metrics().widthPixels;
	}

	public static int getScreenHeight() {
		return metrics().heightPixels;
	}

	public static float getDensity() {
		return metrics().density;
	}
}
