package com.baidu.shuchengreadersdk.shucheng.setting.popupmenu;

import com.baidu.shuchengreadersdk.shucheng.setting.theme.Theme;

/**
 * Receives changes from the font setting, composing and color theme menus.
 */
public interface FontSettingListener {
    
    /**
     * 当字体大小改变
     * @param fontSize 字体大小
     */
    void onFontSizeChanged(int fontSize);
    
    /**
     * 当文字间距或行间距改变
     * @param wordSpacing 文字间距
     * @param rowSpacing 行间距
     */
    void onSpacingChanged(int wordSpacing, int rowSpacing);
    
    /**
     * 当颜色主题改变
     * @param theme 颜色主题
     */
    void onColorSelected(Theme theme);
    
    /**
     * 当行列布局改变
     */
    void onLayoutChanged();
}
