/*
 * Updates the turn-page dialog's controls on click, but nothing is saved until confirm. Each
 * option has both a row panel and a control, and a click on either one acts on the control's
 * selected state.
 */
package com.baidu.shuchengreadersdk.shucheng.setting;

import android.view.View;

import com.baidu.shuchengreadersdk.R;

class PageSettingItemClickListener implements View.OnClickListener {
    final SettingSenior senior;

    PageSettingItemClickListener(SettingSenior settingSenior) {
        senior = settingSenior;
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        // The two radio controls are kept exclusive: selecting one clears the other, and clicking
        // one that is already selected leaves it selected.
        if (resId == R.id.rdo_1 || resId == R.id.panel_up_down) {
            senior.pageSettingView.findViewById(R.id.rdo_1).setSelected(true);
            senior.pageSettingView.findViewById(R.id.rdo_2).setSelected(false);
        } else if (resId == R.id.rdo_2 || resId == R.id.panel_left_right) {
            senior.pageSettingView.findViewById(R.id.rdo_1).setSelected(false);
            senior.pageSettingView.findViewById(R.id.rdo_2).setSelected(true);
        } else if (resId == R.id.turn_page_efect || resId == R.id.panel_efect) {
            // The three check controls toggle, so a selected control becomes unselected and an
            // unselected one becomes selected.
            boolean isSelect = senior.pageSettingView.findViewById(R.id.turn_page_efect).isSelected();
            senior.pageSettingView.findViewById(R.id.turn_page_efect).setSelected(!isSelect);
        } else if (resId == R.id.checkBox_save_one_line || resId == R.id.panel_save_one_line) {
            boolean isSelect = senior.pageSettingView.findViewById(R.id.checkBox_save_one_line).isSelected();
            senior.pageSettingView.findViewById(R.id.checkBox_save_one_line).setSelected(!isSelect);
        } else if (resId == R.id.check_always_turn_next || resId == R.id.panel_always_turn_next) {
            boolean isSelect = senior.pageSettingView.findViewById(R.id.check_always_turn_next).isSelected();
            senior.pageSettingView.findViewById(R.id.check_always_turn_next).setSelected(!isSelect);
        }
    }
}
