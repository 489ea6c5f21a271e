/*
 * Applies a layout preset when a format radio button is checked in FontSettingMenu. Each of the
 * five presets stores its index and a row spacing, resets word and paragraph spacing and the four
 * margins to fixed values, then calls onLayoutChanged; customize instead restores the saved custom
 * spacings.
 */
package com.baidu.shuchengreadersdk.shucheng.setting.popupmenu;

import android.widget.RadioGroup;

import com.baidu.shuchengreadersdk.R;

class FontFormatCheckListener implements RadioGroup.OnCheckedChangeListener {
    final FontSettingMenu menu;
    
    FontFormatCheckListener(FontSettingMenu menu) {
        this.menu = menu;
    }
    
    @Override
    public void onCheckedChanged(RadioGroup g, int checkedId) {
        // Defaults match format_5, so an unmatched id applies index 4 with row spacing 26.
        int id = 4;
        int fontSize = 26;
        if (checkedId == R.id.format_1) {
            id = 0;
            fontSize = 68;
        } else if (checkedId == R.id.format_2) {
            id = 1;
            fontSize = 60;
        } else if (checkedId == R.id.format_3) {
            id = 2;
            fontSize = 50;
        } else if (checkedId == R.id.format_4) {
            id = 3;
            fontSize = 36;
        } else if (checkedId == R.id.format_5) {
            id = 4;
            fontSize = 26;
        } else if (checkedId == R.id.format_customize) {
            int wordSpacing = menu.settings.getCustomWordSpacing();
            int rowSpacing = menu.settings.getCustomRowSpacing();
            menu.settings.setWordSpacing(wordSpacing);
            menu.settings.setRowSpacing(rowSpacing);
            if (menu.listener != null) {
                menu.listener.onSpacingChanged(wordSpacing, rowSpacing);
            }
            return;
        }
        menu.settings.setFormatIndex(id);
        // fontSize holds the row spacing picked above; for example format_3 gives index 2 and row
        // spacing 50.
        menu.settings.setRowSpacing(fontSize);
        menu.settings.setWordSpacing(1);
        menu.settings.setParagraphSpacing(2);
        menu.settings.setTopMargin(28);
        menu.settings.setBottomMargin(10);
        menu.settings.setLeftMargin(20);
        menu.settings.setRightMargin(20);
        if (menu.listener != null) {
            menu.listener.onLayoutChanged();
        }
    }
}
