/*
 * Singleton that reads two flags once, at construction, from the "SYSTEM_SETTING" preferences:
 * shelf_code_is_show (default true) and whether the code guide is needed. Later changes to the
 * stored values are not picked up by an existing instance.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.wizard;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;

public final class CodeGuideSettings {

	private SharedPreferences prefs;

	private boolean showCodeGuide;
	private boolean showShelfCode = true;

	private static volatile CodeGuideSettings instance;

	private CodeGuideSettings() {
		loadSettings();
	}

	/**
	 * Double-checked locking on the volatile field builds exactly one instance, even when the
	 * first calls arrive concurrently.
	 */
	public static CodeGuideSettings getInstance() {
		if(instance == null){
			synchronized(CodeGuideSettings.class){
				if(instance == null) {
					instance = new CodeGuideSettings();
				}
			}
		}
		return instance;
	}

	public boolean isCodeGuideNeeded() {
		return showCodeGuide ;
	}

	private void loadSettings() {
		showShelfCode = getPrefs().getBoolean("shelf_code_is_show", true);
		// showCodeGuide is false only when the stored "code_guide" text equals the sc_version
		// string resource; any other stored value leaves it true.
		showCodeGuide = getPrefs().getString("code_guide", "").equals(ApplicationInit.appContext.getString(R.string.sc_version)) ? false
				: true;
	}

	/**
	 * Opens the preferences on first use and caches the handle; ApplicationInit.appContext must
	 * already be set.
	 */
	private SharedPreferences getPrefs() {
		if (prefs == null) {
			prefs = ApplicationInit.appContext.getSharedPreferences(
					"SYSTEM_SETTING", Context.MODE_PRIVATE);
		}
		return prefs;
	}
}
