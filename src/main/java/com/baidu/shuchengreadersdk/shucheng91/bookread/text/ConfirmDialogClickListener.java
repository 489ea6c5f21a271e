/*
 * Click handler on the purchase confirmation dialog. It configures the download manager's waiting
 * task with both flags false, starts that task and then closes the dialog.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.content.DialogInterface;

import com.baidu.shuchengreadersdk.shucheng91.zone.purchase.DownloadManager2;

/**
 * The reader confirms the purchase: the waiting chapter task goes on.
 */
class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    final SaleResultHandler handler;

    ConfirmDialogClickListener(SaleResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DownloadManager2.configureTask(false, false);
        DownloadManager2.startTask();
        dialog.dismiss();
    }
}
