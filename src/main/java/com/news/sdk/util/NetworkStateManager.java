package com.news.sdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.news.NewsApp;

/**
 * The device's network state: none, Wi-Fi or mobile.
 */
public class NetworkStateManager {

	public static final int TYPE_NONE = 0;
	public static final int TYPE_WIFI = 1;
	public static final int TYPE_MOBILE = 2;

	private static NetworkStateManager instance = new NetworkStateManager();

	public static NetworkStateManager getInstance() {
		return instance;
	}

	private NetworkStateManager() {
	}

	public int getNetworkType() {
		return getNetworkType(NewsApp.getApplication());
	}

	/**
	 * 0 without a connected network, 1 on Wi-Fi, 2 on any other (mobile) network.
	 */
	public int getNetworkType(Context context) {
		NetworkInfo info = getActiveInfo(context);
		if (info == null || !info.isConnected()) {
			return TYPE_NONE;
		}
		return info.getType() == ConnectivityManager.TYPE_WIFI ? TYPE_WIFI : TYPE_MOBILE;
	}

	public boolean isNetworkAvailable(Context context) {
		return getNetworkType(context) != TYPE_NONE;
	}

	private NetworkInfo getActiveInfo(Context context) {
		if (context == null) {
			return null;
		}
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm == null ? null : cm.getActiveNetworkInfo();
	}
}
