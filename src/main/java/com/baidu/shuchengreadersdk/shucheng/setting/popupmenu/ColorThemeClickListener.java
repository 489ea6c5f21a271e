/*
 * Handles taps on a color circle in the color theme menu: moves the check mark to the tapped
 * circle, saves the Theme held in its tag under the menu's mode flag, and notifies the menu
 * listener if one is set.
 */
package com.baidu.shuchengreadersdk.shucheng.setting.popupmenu;

import android.view.View;

import com.baidu.shuchengreadersdk.shucheng.setting.theme.Theme;
import com.baidu.shuchengreadersdk.shucheng.setting.theme.ThemePreferences;

class ColorThemeClickListener implements View.OnClickListener {

	final ColorThemeMenu menu;
	
	ColorThemeClickListener(ColorThemeMenu menu) {
		this.menu = menu;
	}
	
	@Override
	public void onClick(View v) {
		
		// Tapping the circle that is already checked does nothing, so the same theme is never
		// saved or reported twice in a row.
		if (menu.checkedColorView != v) {
			if (menu.checkedColorView != null) {
				menu.checkedColorView.setChecked(false);
			}
			menu.checkedColorView = (CircleColorView) v;
			menu.checkedColorView.setChecked(true);
			Theme colorTheme = (Theme) v.getTag();
			ThemePreferences.saveTheme(colorTheme, menu.nightMode);
			if (menu.listener != null) {
				menu.listener.onColorThemeSelected(colorTheme);
			}
		}
		
	}
	
}
