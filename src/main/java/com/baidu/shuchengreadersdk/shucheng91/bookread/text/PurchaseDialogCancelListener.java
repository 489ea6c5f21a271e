/*
 * Negative button of the confirmation dialog that SaleResultHandler builds: it cancels the dialog
 * and calls DownloadManager2.configureTask with both flags false.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.content.DialogInterface;

import com.baidu.shuchengreadersdk.shucheng91.zone.purchase.DownloadManager2;

class PurchaseDialogCancelListener
    implements android.content.DialogInterface.OnClickListener
{
    final SaleResultHandler owner;

    PurchaseDialogCancelListener(SaleResultHandler saleresulthandler)
    {
        owner = saleresulthandler;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.cancel();
        DownloadManager2.configureTask(false, false);
    }
}
