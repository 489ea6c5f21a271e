/*
 * Reads string resources through the application object, so no caller context is needed, and shows
 * short toasts on a given context.
 */
package com.news.sdk.util;

import android.content.Context;
import android.widget.Toast;

import com.news.NewsApp;

public class CommonUtil {

	public static String getString3(int resId) {
		return NewsApp.getApplication().getString(resId);
	}

	public static void showToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
