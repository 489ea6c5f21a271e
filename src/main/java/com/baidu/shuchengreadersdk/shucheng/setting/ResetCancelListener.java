/*
 * Handles the negative button of the reset dialog. It takes no action, so no setting changes.
 */
package com.baidu.shuchengreadersdk.shucheng.setting;

import android.content.DialogInterface;

class ResetCancelListener implements DialogInterface.OnClickListener {
    final SettingSenior senior;

    ResetCancelListener(SettingSenior settingSenior) {
        senior = settingSenior;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
