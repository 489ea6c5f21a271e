/*
 * Dialog button handler that cancels its dialog for any button. Unlike a dismiss, this also
 * triggers the dialog's cancel listener.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.content.DialogInterface;

class CloseDialogListener implements DialogInterface.OnClickListener {

    final TextViewerActivity activity;

    CloseDialogListener(TextViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
