/*
 * Wraps two private SharedPreferences files, Browser and NoRecovery, with typed get and put
 * helpers, and defines the keys stored in them. Each put opens a new editor, writes one value and
 * commits synchronously, ignoring the commit result. clearBrowserPrefs wipes only the Browser
 * file, so values written through the NoRecovery helpers survive it. getDownloadPath combines a
 * stored setting with a default directory on external storage.
 */
package com.news.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.news.NewsApp;
import com.news.sdk.util.device.DeviceInfo;

import java.io.File;

/*
 * 用户偏好配置类
 */
public final class Prefs {

	/**
	 * 开启/关闭Debug模式
	 */
	public static final boolean DEBUG_MODE = false;
	public static final int DATA_VERSION = 1;
	public static final long DEFAULT_LONG = 0;
	public static final int DEFAULT_CACHE_LIMIT = 100;

	// 字体大小、是否改变、推送开关
	public static final String KEY_FONT_SIZE = "setting_font_size";
	public static final String KEY_FONT_SIZE_CHANGE = "setting_font_size_change";
	public static final String KEY_PUSH = "setting_push";
	public static final String KEY_MOBILE_IMAGE = "setting_mobile_image";
	/**
	 * Default for the one-argument string getters, so an unset key reads as empty rather than
	 * null.
	 */
	public static final String EMPTY_VALUE = "";
	
	/**
	 * Name of the preferences file not touched by clearBrowserPrefs.
	 */
	public static final String PREF_NO_RECOVERY = "NoRecovery";
	
	public static final String KEY_DOWNLOAD_PATH = "setting_download_path";
	
	// app升级timestamp
	public static final String KEY_TS_APP_UPDATE = "timestamp_appup";
	public static final String KEY_TS_SPLASH_AD = "timestamp_splash_ad";
	public static final String KEY_TS_CHANNEL_LIST = "timestamp_channel_list";
	
	
	public static final String KEY_FIRST_CHANNEL_REQUEST = "first_request_channellist";
	public static final String KEY_TOURIST_REQUEST = "key_tourist_request";
	
	private static final String PREF_BROWSER = "Browser";

	//默认自动图片加载
	public static final String KEY_LOAD_IMAGE_ENABLED = "key_load_image_able";
	//无图模式
	public static final String KEY_NO_IMAGE_MODE = "no_image_mode";
	//自定义id
	public static final String KEY_UUID = "key_uuid";
	public static final String KEY_TS_UCENTER_THIRD_LOGIN = "timestamp_ucenter_third_login";
	private static final String KEY_EXITED = "exited";
	private static final String KEY_UPGRADE_FLAG = "key_upgrade_flag";

	/**
	 * Computed once when the class loads, from the external storage root plus the ROOT_DIR_NAME
	 * folder; later changes to DirNames do not affect it.
	 */
	private static final String DOWNLOAD_ROOT_PATH = Environment
			.getExternalStorageDirectory().getAbsolutePath() + File.separator + DirNames.ROOT_DIR_NAME +  File.separator;
	private static final String DOWNLOAD_PATH = DOWNLOAD_ROOT_PATH + DirNames.DOWNLOAD_DIR_NAME;

	/**
	 * Looked up through the application on each call; the platform returns the same instance for a
	 * given file name.
	 */
	public static SharedPreferences getBrowserPrefs() {
		return NewsApp.getApplication().getSharedPreferences(PREF_BROWSER,
				Context.MODE_PRIVATE);
	}
	
	public static SharedPreferences getNoRecoveryPrefs() {
		return NewsApp.getApplication().getSharedPreferences(PREF_NO_RECOVERY,
				Context.MODE_PRIVATE);
	}

	private static SharedPreferences.Editor getBrowserEditor() {
		return getBrowserPrefs().edit();
	}	
	
	private static SharedPreferences.Editor getNoRecoveryEditor() {
		return getNoRecoveryPrefs().edit();
	}	

	public static void clearBrowserPrefs() {
		getBrowserEditor().clear().commit();
	}
	
	public static void putNoRecoveryBoolean(String key, boolean value) {
		getNoRecoveryEditor().putBoolean(key, value).commit();
	}

	public static void putNoRecoveryLong(String key, long value) {
		getNoRecoveryEditor().putLong(key, value).commit();
	}
	
	public static boolean getNoRecoveryBoolean(String key, boolean defaultValue) {
		return getNoRecoveryPrefs().getBoolean(key, defaultValue);
	}

	public static void putNoRecoveryInt(String key, int value) {
		getNoRecoveryEditor().putInt(key, value).commit();
	}

	/**
	 * Missing keys read as 0; use getNoRecoveryIntOrDefault when 0 is a meaningful stored value.
	 */
	public static int getNoRecoveryInt(String key) {
		return getNoRecoveryPrefs().getInt(key, 0);
	}
	
	public static String getNoRecoveryString(String key) {
		return getNoRecoveryPrefs().getString(key, EMPTY_VALUE);
	}
	
	public static int getNoRecoveryIntOrDefault(String key, int defaultValue) {
		return getNoRecoveryPrefs().getInt(key, defaultValue);
	}
	
	public static void putBrowserString(String key, String value) {
		getBrowserEditor().putString(key, value).commit();
	}
	
	public static void putNoRecoveryString(String key, String value) {
		getNoRecoveryEditor().putString(key, value).commit();
	}
	
	public static String getBrowserString(String key) {
		return getBrowserString(key, EMPTY_VALUE);
	}
	
	public static String getBrowserString(String key, String defaultValue) {
		return getBrowserPrefs().getString(key, defaultValue);
	}

	public static void putBrowserInt(String key, int value) {
		getBrowserEditor().putInt(key, value).commit();
	}

	public static int getBrowserInt(String key) {
		return getBrowserIntOrDefault(key, 0);
	}
	
	public static int getBrowserIntOrDefault(String key, int defaultValue) {
		return getBrowserPrefs().getInt(key, defaultValue);
	}

	/**
	 * Takes a boxed Long, so a null value throws NullPointerException on unboxing before anything
	 * is written.
	 */
	public static void putBrowserLong(String key, Long value) {
		getBrowserEditor().putLong(key, value).commit();
	}

	public static long getNoRecoveryLong(String key) {
		return getNoRecoveryPrefs().getLong(key, DEFAULT_LONG);
	}

	public static long getBrowserLongOrDefault(String key, long defaultValue) {
		return getBrowserPrefs().getLong(key, defaultValue);
	}
	
	public static void putBrowserBoolean(String key, boolean value) {
		getBrowserEditor().putBoolean(key, value).commit();
	}

	/**
	 * A missing key reads as false.
	 */
	public static boolean getBrowserBoolean(String key) {
		return getBrowserBooleanOrDefault(key, false);
	}
	
	public static boolean getBrowserBooleanOrDefault(String key, boolean defaultValue) {
		return getBrowserPrefs().getBoolean(key, defaultValue);
	}
	
	/**
	 * 获取下载存储路径
	 * @return 设置的存储路径，未设置时返回默认存储路径；使用默认路径时若目录不存在则尝试创建
	 */
	public static String getDownloadPath() {
		// A stored path other than the default is returned untouched. Only the default directory
		// is created on demand, and only when external storage is present. The path is returned
		// whether or not mkdirs succeeded, so callers must not assume the directory exists.
		String downloadPath = getBrowserString(KEY_DOWNLOAD_PATH, DOWNLOAD_PATH);
		if (DOWNLOAD_PATH.equals(downloadPath)) {
			if (DeviceInfo.hasExternalStorage()) {
				File file = new File(DOWNLOAD_PATH);
				if (!file.exists()) {
					boolean mkdirs = file.mkdirs();
					if (mkdirs) {
						
					} else {
						
					}
				} else {
					
				}
			} else {
				
			}
		}
		return downloadPath;
	}

	public static void setExited(boolean isexited) {
		putNoRecoveryBoolean(KEY_EXITED,isexited);
	}


	/**
	 * Defaults to true when setExited has never been called.
	 */
	public static boolean isExited() {
		return getNoRecoveryBoolean(KEY_EXITED,true);
	}

	/**
	 * Same file and default as putNoRecoveryLong and getNoRecoveryLong, so both pairs read and
	 * write the same value for a key.
	 */
	public static void putNoRecoveryLong2(String key, long l) {
		getNoRecoveryEditor().putLong(key, l).commit();
	}
	public static long getNoRecoveryLong2(String key) {
		return getNoRecoveryPrefs().getLong(key, 0);
	}

	public static void setUpgradeFlag(boolean flag) {
		putNoRecoveryBoolean(KEY_UPGRADE_FLAG, flag);
	}

}
