/*
 * Closes the purchase dialog, saves the hint choice and loads the same chapter again with the
 * loader's original flags.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.view.View;

import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.baidu.shuchengreadersdk.shucheng91.zone.purchase.OnCancelListener;

class PurchaseRetryListener implements OnCancelListener
{
    final ChapterPurchaseTask task;

    PurchaseRetryListener(ChapterPurchaseTask chapterpurchasetask)
    {
        task = chapterpurchasetask;
    }

    @Override
    public void onCancel(View view)
    {
        if(task.loader.activity.loadingDialog2 != null)
            task.loader.activity.loadingDialog2.dismiss();
        task.loader.activity.dismissLoading();
        if(task.loader.activity.readerView != null)
            task.loader.activity.readerView.refresh();
        // The temporary hint tracked while the dialog was open becomes the saved setting here.
        AppUtils.setShowPurchaseHint(AppUtils.getTmpPurchaseHint());
        TextViewerActivity textviewerActivity = task.loader.activity;
        // A null chapter counts as unpaid; the paid flag is passed as the last reloadChapter
        // argument.
        boolean flag = task.chapter != null && task.chapter.getPaid();
        TextViewerActivity.reloadChapter(textviewerActivity, false, task.loader.showLoading, task.loader.chapterIndex, task.loader.skipCheck, flag);
    }
}
