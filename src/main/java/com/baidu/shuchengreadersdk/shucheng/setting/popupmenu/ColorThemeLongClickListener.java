/*
 * Opens the color picker from a long press on the custom color circle: the circle is first
 * selected as by a tap, then the picker popup, built once and reused, is shown while the theme
 * menu is dismissed.
 */
package com.baidu.shuchengreadersdk.shucheng.setting.popupmenu;

import android.view.View;

class ColorThemeLongClickListener implements View.OnLongClickListener {
	
	final ColorThemeMenu menu;
	
	ColorThemeLongClickListener(ColorThemeMenu menu) {
		this.menu = menu;
	}
	
	@Override
	public boolean onLongClick(View v) {

		menu.colorClickListener.onClick(v);
		if (menu.colorPickerMenu == null) {
			menu.colorPickerMenu = new ColorPickerPopup(menu.context, false, null);
			menu.colorPickerMenu.setColorListener(new ColorPickerCallback(this));
			menu.colorPickerMenu.setOnDismissListener(new ColorPickerDismissListener(this));
		}
		
		menu.colorPickerMenu.setColorValues(menu.nightMode, menu.backColorSelected);
		menu.colorPickerMenu.show();
		menu.dismiss();
		// Returning true consumes the long press, so no ordinary click follows it.
		return true;
	}
}
