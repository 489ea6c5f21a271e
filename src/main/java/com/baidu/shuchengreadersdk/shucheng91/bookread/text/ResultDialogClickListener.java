package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.content.DialogInterface;

import com.baidu.shuchengreadersdk.shucheng91.common.ResultMessage;
import com.baidu.shuchengreadersdk.shucheng91.zone.purchase.DownloadManager2;

/**
 * The purchase could not go on (the balance is too low): the chapter task is dropped.
 */
class ResultDialogClickListener implements DialogInterface.OnClickListener {
    final SaleResultHandler handler;
    final ResultMessage result;

    ResultDialogClickListener(SaleResultHandler handler, ResultMessage result) {
        this.handler = handler;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DownloadManager2.configureTask(false, true);
        handler.activity.dismissLoading();
        dialog.dismiss();
    }
}
