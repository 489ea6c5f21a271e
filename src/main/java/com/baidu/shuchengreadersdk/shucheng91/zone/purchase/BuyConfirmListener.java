/*
 * Positive-button handler for the chapter-count dialog. It hides the keyboard and appends the
 * entered count to the SaleInfo href. It then tags the anchor view with that SaleInfo and clicks
 * it, so the shared click listener receives the purchase.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.purchase;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;

class BuyConfirmListener implements DialogInterface.OnClickListener {
    final EditText editTextView;
    final BuyClickListener buyClickListener;

    BuyConfirmListener(BuyClickListener buyClickListener, EditText editTextView) {
        this.buyClickListener = buyClickListener;
        this.editTextView = editTextView;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        AppUtils.hideSoftInputForView(this.editTextView);
        String editText = this.editTextView.getText().toString();
        // Empty input counts as one chapter. An href X becomes X1 when the field is empty, or X5
        // when the user typed 5.
        String number = "1";
        if (!TextUtils.isEmpty(editText)) {
            number = editText;
        }
        this.buyClickListener.saleInfo.setHref(this.buyClickListener.saleInfo.getHref() + number);
        this.buyClickListener.anchorView.setTag(this.buyClickListener.saleInfo);
        this.buyClickListener.clickListener.onClick(this.buyClickListener.anchorView);
    }
}
