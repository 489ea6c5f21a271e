package com.bralefen.sdk.base.utils;

import android.util.Log;

/**
 * d: debug lines; f: failures, always logged.
 */
public class LogUtils {

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void f(String tag, String msg) {
		Log.e(tag, msg);
	}
}
