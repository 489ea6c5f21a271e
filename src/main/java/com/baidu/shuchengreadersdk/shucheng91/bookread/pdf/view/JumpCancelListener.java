/*
 * Click handler for the jump dialog's cancel button. It only dismisses the dialog and leaves the
 * shown page as it is.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.pdf.view;

import android.content.DialogInterface;

/**
 * Jump dialog: the cancel button closes it.
 */
class JumpCancelListener implements DialogInterface.OnClickListener {
    final PdfViewActivity activity;

    JumpCancelListener(PdfViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissing does not call the dialog's cancel listener.
        dialog.dismiss();
    }
}
