/*
 * Saves the turn-page dialog. It reads the selected state of each control in pageSettingView,
 * writes those states into ReaderSettings, updates the row label, marks the settings as changed
 * and closes the dialog.
 */
package com.baidu.shuchengreadersdk.shucheng.setting;

import android.content.DialogInterface;
import android.widget.TextView;

import com.baidu.shuchengreadersdk.R;

class PageSettingConfirmListener implements DialogInterface.OnClickListener {
    final SettingSenior senior;

    PageSettingConfirmListener(SettingSenior settingSenior) {
        senior = settingSenior;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Mode 0 is used when rdo_1 is selected and mode 1 otherwise; the label follows the same
        // rule that updateTexts uses.
        if (senior.pageSettingView.findViewById(R.id.rdo_1).isSelected()) {
            senior.setting.setTurnPageMode(0);
            ((TextView) senior.findViewById(R.id.page_setting)).setText(R.string.sc_turn_page_ud);
        } else {
            senior.setting.setTurnPageMode(1);
            ((TextView) senior.findViewById(R.id.page_setting)).setText(R.string.sc_turn_page_lr);
        }
        // Selected state, not a checked state, holds each pending choice;
        // PageSettingItemClickListener toggles it.
        senior.setting.setTurnPageEffect(senior.pageSettingView.findViewById(R.id.turn_page_efect).isSelected());
        senior.setting.setSaveOneLine(senior.pageSettingView.findViewById(R.id.checkBox_save_one_line).isSelected());
        senior.setting.setAlwaysTurnNext(senior.pageSettingView.findViewById(R.id.check_always_turn_next).isSelected());
        senior.setting.setSettingChanged(true);
        // Dismissed here because auto dismiss is turned off for this dialog in
        // createPageSettingDialog.
        dialog.dismiss();
    }
}
