/*
 * Removes the managed dialog with the stored id when that dialog is dismissed. The next showDialog
 * then recreates it, and its preselected row is read from current settings again.
 */
package com.baidu.shuchengreadersdk.shucheng.setting;

import android.content.DialogInterface;

class DismissRemoveListener implements DialogInterface.OnDismissListener {
    final int dialogId;
    final SettingSenior senior;

    DismissRemoveListener(SettingSenior settingSenior, int i) {
        senior = settingSenior;
        dialogId = i;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        senior.removeDialog(dialogId);
    }
}
