/*
 * Dialog button handler that dismisses its dialog. The switch has only a default branch, so every
 * stored button id behaves the same. A dismiss does not fire the dialog's cancel listener.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final TextViewerActivity activity;
    final int buttonId;

    DismissDialogListener(TextViewerActivity activity, int buttonId) {
        this.activity = activity;
        this.buttonId = buttonId;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (buttonId) {
            default: {
                dialog.dismiss();
            }
        }
    }
}
