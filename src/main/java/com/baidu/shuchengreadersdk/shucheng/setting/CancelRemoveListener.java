/*
 * Removes the managed dialog by its id when that dialog is cancelled. The next showDialog call for
 * that id then builds it again through onCreateDialog.
 */
package com.baidu.shuchengreadersdk.shucheng.setting;

import android.content.DialogInterface;

class CancelRemoveListener implements DialogInterface.OnCancelListener {
    final int dialogId;
    final SettingSenior senior;

    CancelRemoveListener(SettingSenior settingSenior, int i) {
        senior = settingSenior;
        dialogId = i;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        senior.removeDialog(dialogId);
    }
}
