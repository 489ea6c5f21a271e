/*
 * Passes a theme chosen in ColorThemeMenu on to FontSettingMenu's listener, which is called
 * without a null check.
 */
package com.baidu.shuchengreadersdk.shucheng.setting.popupmenu;

import com.baidu.shuchengreadersdk.shucheng.setting.theme.Theme;

class FontMenuColorThemeListener implements ColorThemeListener {
    
    final FontSettingMenu menu;
    
    FontMenuColorThemeListener(FontSettingMenu menu) {
        this.menu = menu;
    }
    
    @Override
    public void onColorThemeSelected(Theme theme) {
        menu.listener.onColorSelected(theme);
    }
}
