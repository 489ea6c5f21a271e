/*
 * Configures and starts the video SDK. It registers the theme and background monitors, sets the
 * theme, and then passes a Bundle of sign, product and feature flags to VideoSdk.init. The
 * fullVideo flag decides whether the SDK may start its own activities and use custom preferences.
 */
package com.news.yazhidao.manager;

import android.content.Context;
import android.os.Bundle;

public class NewsSdkInit {
	private static final boolean DEBUG = true;
	private static final String TAG = "NewsSdkInit";

	public static void init(Context context,boolean fullVideo) {
		// The monitors and the theme are set before the final VideoSdk.init call, which receives
		// the Bundle built below.
		com.qihoo360.videosdk.VideoSdk.registerThemeChangeMonitor(new ThemeChangeListener());
		com.qihoo360.videosdk.VideoSdk.registerBackgroundChangeMonitor(new BackgroundChangeListener());

		Bundle bundle = new Bundle();
		bundle.putString("KEY_SIGN", "YOUR_VSDK_SIGN");
		bundle.putString("KEY_PRODUCT", "video_sdk");

		bundle.putBoolean("KEY_IS_DEBUG", DEBUG);
		bundle.putBoolean("KEY_IS_SUPPORT_SHARE_V2", true);
		// SDK theme id
		int themelisk = 1118225;
		com.qihoo360.videosdk.VideoSdk.setTheme(themelisk);
		bundle.putBoolean("KEY_IS_SUPPORT_FAVOURITE", false);
		bundle.putBoolean("KEY_IS_SUPPORT_STARTACTIVITY", true);
		bundle.putBoolean("KEY_IS_SUPPORT_FOCUS", true);
		// Overrides the value set above
		bundle.putBoolean("KEY_IS_SUPPORT_STARTACTIVITY", !fullVideo);
		// fullVideo true turns off both starting activities and custom preferences; false turns
		// both on.
		bundle.putBoolean("KEY_IS_SUPPORT_CUSTOM_PREF", !fullVideo);
		com.qihoo360.videosdk.VideoSdk.init(context, bundle);
	}

}
