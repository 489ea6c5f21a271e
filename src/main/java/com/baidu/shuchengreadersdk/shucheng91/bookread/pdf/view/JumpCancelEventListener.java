package com.baidu.shuchengreadersdk.shucheng91.bookread.pdf.view;

import android.content.DialogInterface;

/**
 * Jump dialog: once it is gone the menu comes back.
 */
class JumpCancelEventListener implements DialogInterface.OnCancelListener {
    final PdfViewActivity activity;

    JumpCancelEventListener(PdfViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.showMenu();
    }
}
