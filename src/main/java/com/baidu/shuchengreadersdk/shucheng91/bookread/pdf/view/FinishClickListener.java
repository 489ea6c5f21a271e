/*
 * Dialog button handler that finishes the PdfViewActivity it was built with, whichever button was
 * pressed; it does not touch the dialog itself.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.pdf.view;

import android.content.DialogInterface;

class FinishClickListener implements DialogInterface.OnClickListener {
    final PdfViewActivity activity;

    FinishClickListener(PdfViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
