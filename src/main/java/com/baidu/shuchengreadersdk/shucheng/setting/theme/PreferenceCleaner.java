/*
 * Removes stale keys from the "font" and "setting" SharedPreferences once per app version.
 * startCleanup hands the work to CleanupThread, which calls the clear methods in turn, and each
 * passes its file name and key list to clearPrefs. clearPrefs compares the file's stored
 * "clean_version" with cleanVersion. Only when they differ does it record the new value and remove
 * the keys in one edit. Later runs of the same version leave the file untouched.
 */
package com.baidu.shuchengreadersdk.shucheng.setting.theme;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.shucheng.network.NetworkSettingsOpener;
import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.download.FileUtils;

/**
 * 每个App版本第一次运行时，清理某些设置项的值
 */
public final class PreferenceCleaner {

	/**
	 * Computed from the package name followed by the client version when the class is first
	 * loaded, so ApplicationInit.appContext must already be set by then; a change in either part
	 * causes one more cleanup of each file.
	 */
	private final static String cleanVersion = ApplicationInit.appContext.getPackageName()
			+ FileUtils.getClientVersion(ApplicationInit.appContext);

	/**
	 * 启动一个线程异步清理设置
	 */
	public static void startCleanup() {
		// Returns at once; the cleanup finishes later on the new thread, so callers must not rely
		// on the keys being gone when this returns.
		new CleanupThread().start();
	}

	/**
	 * 其他设置，当前无需清理
	 */
	static void clearMisc() {
	}

	/**
	 * 清理主题相关设置
	 */
	static void clearSettingPrefs() {
		// A key listed more than once is just removed again in the same edit, with no further
		// effect.
		clearPrefs("setting", new String[] { "isDayMode", "dayModeSchemeName", "nightModeSchemeName", "backgroundImagePath",
				"backgroundImagePathDayMode", "backgroundImagePathNightMode", "backgroundTypeDayMode",
				"backgroundTypeNightMode", "backgroundType", "dayModeSchemeName", "nightModeSchemeName", "settingSchemeName",
				"dayModeSchemeName", "nightModeSchemeName", "isLoadedSchemeToLocal3" });
	}

	/**
	 * 清理字体设置
	 */
	static void clearFontPrefs() {
		clearPrefs("font", new String[] { "sizeDayMode", "sizeNightMode", "tansPercentDayMode", "secendTansPercentDayMode",
				"tansPercentNightMod", "secendTansPercentNightMod", "pointXDayMode", "pointYDayMode", "secendPointXDayMode",
				"secendPointYDayMode", "pointXNightMode", "pointYNightMode", "secendPointXNightMode", "secendPointYNightMode",
				"textcolorDayMode", "colorDayMode", "textcolorNightMode", "colorNightMode", "textcolor", "textcolorDayMode",
				"textcolorNightMode", "colorDayMode", "colorNightMode", "backgroundcolorDayMode", "backgroundcolorNightMode",
				"backgroundcolor" });
	}

	/**
	 * 清理某一SharedPreferences
	 * @param prefName 要清理的SharedPreferences名
	 * @param prefKies 要清理的key
	 */
	private static void clearPrefs(String prefName, String[] prefKies) {
		// Each preference file keeps its own clean_version marker, so "setting" and "font" are
		// cleaned and tracked independently.
		SharedPreferences prefs = ApplicationInit.appContext.getSharedPreferences(prefName, Context.MODE_PRIVATE);
		String oldVersion = prefs.getString("clean_version", "");

		// A missing marker reads as the empty default, which differs from a cleanVersion that
		// starts with the package name, so a file that has never been cleaned is cleaned on the
		// first call.
		if (!cleanVersion.equals(oldVersion)) {
			// The new marker and all removals go into this one editor, so they are committed
			// together rather than in separate writes.
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("clean_version", cleanVersion);

			for (String key : prefKies) {
				editor.remove(key);
			}

			NetworkSettingsOpener.commit(editor);
		}
	}
}
