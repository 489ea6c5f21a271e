/*
 * Handles the negative button of the turn-page dialog. It cancels without saving, and the next
 * showing resets the controls from stored settings in bindPageSettingViews.
 */
package com.baidu.shuchengreadersdk.shucheng.setting;

import android.content.DialogInterface;

class PageSettingCancelListener implements DialogInterface.OnClickListener {
    final SettingSenior senior;

    PageSettingCancelListener(SettingSenior settingSenior) {
        senior = settingSenior;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
