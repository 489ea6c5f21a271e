/*
 * Handles the negative button of the orientation dialog. It cancels without storing anything,
 * which also fires the dialog's cancel listener.
 */
package com.baidu.shuchengreadersdk.shucheng.setting;

import android.content.DialogInterface;

class OrientationCancelListener implements DialogInterface.OnClickListener {
    final SettingSenior senior;

    OrientationCancelListener(SettingSenior settingSenior) {
        senior = settingSenior;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
