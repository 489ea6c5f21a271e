/*
 * Handles the negative button of the eye-strain dialog. It cancels the dialog, so the cancel
 * listener runs and the stored option stays the same.
 */
package com.baidu.shuchengreadersdk.shucheng.setting;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final SettingSenior senior;

    CancelClickListener(SettingSenior settingSenior) {
        senior = settingSenior;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
