package com.baidu.shuchengreadersdk.shucheng91.bookread.pdf.view;

import android.content.DialogInterface;

/**
 * Jump dialog: once it is gone the menu comes back.
 */
class JumpDismissListener implements DialogInterface.OnDismissListener {
    final PdfViewActivity activity;

    JumpDismissListener(PdfViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.showMenu();
    }
}
