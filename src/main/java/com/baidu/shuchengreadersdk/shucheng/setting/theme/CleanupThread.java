/*
 * Runs the font, theme-setting and miscellaneous preference cleanups of PreferenceCleaner on one
 * background thread, in that order.
 */
package com.baidu.shuchengreadersdk.shucheng.setting.theme;

/**
 * 异步清理旧版本遗留的设置项
 */
final class CleanupThread extends Thread {

	@Override
	public void run() {
		PreferenceCleaner.clearFontPrefs();
		PreferenceCleaner.clearSettingPrefs();
		PreferenceCleaner.clearMisc();
	}
}
