package com.news.sdk.util;

import android.widget.Toast;

import com.news.NewsApp;

public class ToastUtil {

	public static void showResToast(int resId) {
		Toast.makeText(NewsApp.getApplication(), resId, Toast.LENGTH_SHORT).show();
	}
}
