/*
 * Dismisses the dialog and clears LogonDialogHelper.dialogBuilder, so the next showDialog call can
 * build a new dialog.
 */
package com.baidu.shuchengreadersdk.shucheng91.view.webview;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        LogonDialogHelper.dialogBuilder = null;
    }
}
