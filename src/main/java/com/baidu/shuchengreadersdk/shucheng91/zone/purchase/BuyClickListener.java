/*
 * Opens a dialog where the user chooses how many of the remaining chapters to buy. A click
 * dismisses the dialog it came from, inflates the chapter-count layout and shows the remaining
 * count followed by 章. It then wires helpers that read this listener's fields. BuyCountWatcher
 * clamps the typed count. BuyConfirmListener appends the count to the SaleInfo href.
 * BuyCancelListener and BuyDismissListener report the cancellation to the hosting activity.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.purchase;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.netprotocol.SaleBean;
import com.baidu.shuchengreadersdk.shucheng91.common.widget.dialog.CustomDialog;
import com.baidu.shuchengreadersdk.shucheng91.common.widget.dialog.DialogSize;

final class BuyClickListener implements View.OnClickListener {
    /**
     * Receives a click on the anchor view once the user confirms or cancels. At that point the
     * anchor's tag holds either the SaleInfo or null.
     */
    final View.OnClickListener clickListener;
    /**
     * Changed in place on confirm: the chosen count is appended to its href.
     */
    final SaleBean.SaleInfo saleInfo;
    final View anchorView;
    final CustomDialog dialog;
    final Activity activity;

    BuyClickListener(final CustomDialog dialog, final Activity activity, final SaleBean.SaleInfo saleInfo, final View anchorView, final View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        this.saleInfo = saleInfo;
        this.anchorView = anchorView;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        // The originating dialog is optional. When present it is closed before the new dialog
        // opens.
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        final CustomDialog.DialogBuilder dialogBuilder = new CustomDialog.DialogBuilder(this.activity);
        dialogBuilder.setTitle(R.string.sc_buy_confirm);
        final LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this.activity).inflate(R.layout.sc_customized_chapters_buy_dialog, null);
        dialogBuilder.setContentView(linearLayout);
        ((TextView) linearLayout.findViewById(R.id.remaining_chapters)).setText(new StringBuilder().append(this.saleInfo.getSurplusChpCount()).append("章").toString());
        final EditText editText = (EditText) linearLayout.findViewById(R.id.purchase_chapters);
        // Upper bound for the watcher. A value of -1 turns clamping off.
        final long surplusChpCount = this.saleInfo.getSurplusChpCount();
        editText.addTextChangedListener(new BuyCountWatcher(this, surplusChpCount, editText));
        dialogBuilder.setPositiveButton("确定", new BuyConfirmListener(this, editText));
        dialogBuilder.setNegativeButton("取消", new BuyCancelListener(this, editText));
        dialogBuilder.setDialogSize(DialogSize.MATCH_SCREEN_WIDTH);
        // Back key and outside touches are both switched off, so the two buttons are the usual way
        // out. BuyDismissListener runs only if the dialog is cancelled in code.
        dialogBuilder.setCancelable(false);
        final CustomDialog buyDialog = dialogBuilder.create();
        buyDialog.setCanceledOnTouchOutside(false);
        buyDialog.setOnCancelListener(new BuyDismissListener(this));
        buyDialog.show();
    }
}
