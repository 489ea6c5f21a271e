/*
 * Opens the restore-defaults confirmation when the reset row is clicked.
 */
package com.baidu.shuchengreadersdk.shucheng.setting;

import android.view.View;

class ResetClickListener implements View.OnClickListener {
    final SettingSenior senior;

    ResetClickListener(SettingSenior settingSenior) {
        senior = settingSenior;
    }

    @Override
    public void onClick(View v) {
        senior.showResetDialog();
    }
}
