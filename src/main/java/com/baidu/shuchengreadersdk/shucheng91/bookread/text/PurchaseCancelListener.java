package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.view.View;

import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.baidu.shuchengreadersdk.shucheng91.zone.purchase.OnTapListener;

class PurchaseCancelListener
    implements OnTapListener
{

    final ChapterPurchaseTask task;

    PurchaseCancelListener(ChapterPurchaseTask chapterpurchasetask)
    {
        task = chapterpurchasetask;
    }

    /**
     * Closes the dialog without reloading. The temporary hint is set to true but never saved, so
     * the stored setting stays unchanged. The chapter count goes back to the chapter shown: the
     * loader left it one below the chapter asked for (for the previous chapter, two below the one shown).
     */
    @Override
    public void onTap(View view)
    {
        task.loader.activity.currentChapterIndex = task.loader.activity.bookmarkChapterIndex;
        if(task.loader.activity.loadingDialog2 != null)
            task.loader.activity.loadingDialog2.dismiss();
        task.loader.activity.dismissLoading();
        if(task.loader.activity.readerView != null)
        {
            task.loader.activity.readerView.setWaiting(false);
            task.loader.activity.readerView.refresh();
        }
        AppUtils.setTmpPurchaseHint(true);
    }
}
