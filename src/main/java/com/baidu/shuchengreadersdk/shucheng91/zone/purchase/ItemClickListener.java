/*
 * Turns a view click into OnCancelListener.onCancel, passing the clicked view. With a null
 * listener the click has no effect.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.purchase;

import android.view.View;

import com.baidu.shuchengreadersdk.shucheng91.zone.purchase.OnCancelListener;

final class ItemClickListener implements View.OnClickListener {
    final OnCancelListener cancelListener;

    ItemClickListener(final OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    @Override
    public void onClick(final View view) {
        if (this.cancelListener != null) {
            this.cancelListener.onCancel(view);
        }
    }
}
