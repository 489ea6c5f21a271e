/*
 * Closes the purchase dialog and hands a clicked sale offer to the activity together with the
 * chapter state.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.view.View;

import com.baidu.shuchengreadersdk.netprotocol.SaleBean.SaleInfo;

class SaleInfoClickListener
    implements android.view.View.OnClickListener
{

    final ChapterPurchaseTask task;

    SaleInfoClickListener(ChapterPurchaseTask ChapterPurchasetask)
    {
        task = ChapterPurchasetask;
    }

    @Override
    public void onClick(View view)
    {
        if(task.loader.activity.loadingDialog2 != null)
            task.loader.activity.loadingDialog2.dismiss();
        task.loader.activity.dismissLoading();
        if(task.loader.activity.readerView != null)
        {
            task.loader.activity.readerView.setWaiting(false);
            task.loader.activity.readerView.refresh();
        }
        // A view without a SaleInfo tag still closes the dialog but selects nothing.
        Object tag = view.getTag();
        if(tag != null && (tag instanceof SaleInfo))
            task.loader.activity.onSaleInfoSelected((SaleInfo)tag, task.chapter);
    }
}
