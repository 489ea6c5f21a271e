package com.bralefen.sdk.base.utils;

import android.util.Log;

/**
 * d: debug lines; e: failures, always logged.
 */
public class LogUtils {

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}
}
