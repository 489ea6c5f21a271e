/*
 * Builds and shows the chapter purchase dialog on the UI thread for a chapter state the loader
 * returned. It reads the book's original url from the launch intent and derives the book id and a
 * resource type from it. It then closes any dialog still held in loadingDialog2 and stores the new
 * one there. Four listeners share this task and reach the loader's activity, flags and chapter
 * through it to track the hint, cancel, retry or follow a sale offer.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.text.TextUtils;

import com.baidu.shuchengreadersdk.shucheng91.chapterbuy.ChapterBuyState;
import com.baidu.shuchengreadersdk.shucheng91.payment.StoppableRunnable;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.baidu.shuchengreadersdk.shucheng91.zone.purchase.PurchaseViews;

import java.util.Locale;

class ChapterPurchaseTask extends StoppableRunnable
{
    final ChapterBuyState chapter;
    final ChapterLoadThread loader;

    ChapterPurchaseTask(ChapterLoadThread chapterlaoder, ChapterBuyState chapter)
    {
        loader = chapterlaoder;
        this.chapter = chapter;
    }

    @Override
    public void run()
    {
        PurchaseStateListener purchaseStateListener = new PurchaseStateListener(this);
        PurchaseRetryListener purchaseRetryListener = new PurchaseRetryListener(this);
        PurchaseCancelListener purchaseCancelListener = new PurchaseCancelListener(this);
        SaleInfoClickListener saleInfoClickListener = new SaleInfoClickListener(this);
        String s;
        int i;
        // Starts the temporary hint at false; PurchaseStateListener may change it, and
        // PurchaseRetryListener copies it into the saved setting.
        AppUtils.setTmpPurchaseHint(false);
        s = null;
        if(loader.activity.getIntent() != null)
            s = loader.activity.getIntent().getStringExtra("key_primeval_url");
        s = loader.activity.normalizeUrl(s);
        String s1 = loader.activity.bookId;
        // The activity's own book id is used when set; only when it is empty is one extracted from
        // the url.
        if(TextUtils.isEmpty(s1))
            s1 = loader.activity.extractBookId(s);
        // resource type read from the url, -1 when absent
        i = -1;
        if(s != null && !s.equals(""))
        {
            // The url is lower-cased first, so "resType=5" also matches; restype=5 is tested
            // before restype=8.
            s = s.toLowerCase(Locale.getDefault());
            if(!s.contains("restype=5")) {
                if(s.contains("restype=8"))
                    i = 8;
            } else {
                i = 5;
            }
        }

        if(loader.activity.loadingDialog2 != null)
            loader.activity.loadingDialog2.dismiss();
        loader.activity.loadingDialog2 = PurchaseViews.showPurchaseDialog(
                                                  loader.activity, chapter.getFileNameUrl(),
                                                  String.valueOf(chapter.getProgress()),
                                                  purchaseStateListener, purchaseRetryListener, purchaseCancelListener,
                                                  saleInfoClickListener, s1, i, true, chapter.getNeedShare());
    }
}
