/*
 * Handles the negative button of the keep-screen-on dialog. It only dismisses, so the dismiss
 * listener removes the dialog and the stored value is left as it was.
 */
package com.baidu.shuchengreadersdk.shucheng.setting;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final SettingSenior senior;

    DismissClickListener(SettingSenior settingSenior) {
        senior = settingSenior;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
