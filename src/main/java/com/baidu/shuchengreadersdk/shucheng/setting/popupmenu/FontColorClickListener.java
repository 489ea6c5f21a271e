/*
 * Handles taps on a color circle in FontSettingMenu: moves the check to the tapped circle, saves
 * the Theme from its tag under the menu's mode flag, and reports it to the menu listener.
 */
package com.baidu.shuchengreadersdk.shucheng.setting.popupmenu;

import android.view.View;

import com.baidu.shuchengreadersdk.shucheng.setting.theme.Theme;
import com.baidu.shuchengreadersdk.shucheng.setting.theme.ThemePreferences;

class FontColorClickListener implements View.OnClickListener {
    
    final FontSettingMenu menu;
    
    FontColorClickListener(FontSettingMenu menu) {
        this.menu = menu;
    }
    
    @Override
    public void onClick(View v) {
        if (menu.checkedColorView != v) {
            if (menu.checkedColorView != null) {
                menu.checkedColorView.setChecked(false);
            }
            menu.checkedColorView = (CircleColorView) v;
            menu.checkedColorView.setChecked(true);
            Theme colorTheme = (Theme) v.getTag();
            ThemePreferences.saveTheme(colorTheme, menu.nightMode);
            // listener is called without a null check, so it must be set before any circle can be
            // tapped.
            menu.listener.onColorSelected(colorTheme);
        }
    }
    
}
