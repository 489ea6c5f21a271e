/*
 * Cancel handler for the chapter-count dialog. It repeats the activity side of the cancel button
 * but does not click the anchor view. A TextViewerActivity is told the purchase was cancelled. A
 * TROChapterActivity is finished.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.purchase;

import android.content.DialogInterface;

import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;
import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.TROChapterActivity;

class BuyDismissListener implements DialogInterface.OnCancelListener {
    final BuyClickListener buyClickListener;

    BuyDismissListener(BuyClickListener buyClickListener) {
        this.buyClickListener = buyClickListener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (this.buyClickListener.activity != null) {
            if (this.buyClickListener.activity instanceof TextViewerActivity) {
                TextViewerActivity activity = (TextViewerActivity) this.buyClickListener.activity;
                activity.onPurchaseCancelled();
                // td may be null. In that case only the cancellation callback runs.
                if (activity.getTd() != null) {
                    activity.getTd().setWaiting(false);
                    activity.getTd().refresh();
                }
            } else if (this.buyClickListener.activity instanceof TROChapterActivity) {
                this.buyClickListener.activity.finish();
            }
        }
    }
}
