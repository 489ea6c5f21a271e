/*
 * Negative-button handler for the chapter-count dialog that BuyClickListener builds. It hides the
 * keyboard and clears the anchor view's tag. Then it clicks the anchor, so the shared click
 * listener receives a view with no SaleInfo. Finally it lets the hosting activity react to the
 * cancellation.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.purchase;

import android.content.DialogInterface;
import android.widget.EditText;

import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.TROChapterActivity;

class BuyCancelListener implements DialogInterface.OnClickListener {
    final EditText editText;
    final BuyClickListener buyClickListener;

    BuyCancelListener(BuyClickListener buyClickListener, EditText editText) {
        this.buyClickListener = buyClickListener;
        this.editText = editText;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        AppUtils.hideSoftInputForView(this.editText);
        // The tag must be cleared before the click. A listener that looks for a SaleInfo tag then
        // finds none and starts nothing.
        this.buyClickListener.anchorView.setTag(null);
        this.buyClickListener.clickListener.onClick(this.buyClickListener.anchorView);
        if (this.buyClickListener.activity != null) {
            // A TextViewerActivity is told of the cancellation, and its td, when present, leaves
            // the waiting state and redraws. A TROChapterActivity is finished instead. Any other
            // activity gets nothing.
            if (this.buyClickListener.activity instanceof TextViewerActivity) {
                TextViewerActivity activity = (TextViewerActivity) this.buyClickListener.activity;
                activity.onPurchaseCancelled();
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
