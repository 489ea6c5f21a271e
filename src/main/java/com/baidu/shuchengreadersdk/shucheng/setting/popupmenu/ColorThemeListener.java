/*
 * Callback through which ColorThemeMenu reports the color theme the user picked.
 */
package com.baidu.shuchengreadersdk.shucheng.setting.popupmenu;

import com.baidu.shuchengreadersdk.shucheng.setting.theme.Theme;

interface ColorThemeListener {
	
	/**
	 * 当颜色主题改变
	 * @param theme 颜色主题
	 */
	void onColorThemeSelected(Theme theme);
	
}
