/*
 * Compile-time constants for SDK naming, server port, default channel, app credentials and theme
 * color; callers inline them when compiled.
 */
package com.news.sdk.util;

public class AppConfig2 {

	public static final String SDK_NAME = "vsdk_lieying";

	public static final String MODULE_NAME = "video_sdk";

	public static final int SERVER_PORT = 8001;
	public static final int DEFAULT_CHANNEL = 0;

	public static final String APP_ID = "YOUR_APP_ID";
	public static final String APP_KEY = "YOUR_APP_KEY";

	// 主题颜色
	public static final String THEME_COLOR = "#2b95f9";

}
