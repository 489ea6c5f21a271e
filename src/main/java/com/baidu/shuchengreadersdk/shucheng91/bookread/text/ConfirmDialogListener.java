/*
 * Dialog button handler that, for any button, reconfigures the download manager with the flags
 * true and false and then makes the reader activity exit. The configure call comes first, so it
 * has run before the exit starts.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.content.DialogInterface;

import com.baidu.shuchengreadersdk.shucheng91.zone.purchase.DownloadManager2;

class ConfirmDialogListener implements DialogInterface.OnClickListener {

    final TextViewerActivity activity;

    ConfirmDialogListener(TextViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DownloadManager2.configureTask(true, false);
        activity.exitReader();
    }
}
