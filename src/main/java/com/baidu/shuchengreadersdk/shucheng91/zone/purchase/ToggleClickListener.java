/*
 * Flips the clicked view's selected state, then asks PurchaseViews.onAutoBuyChecked to act on it
 * with the captured activity, loader, book id and resource type.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.purchase;

import android.app.Activity;
import android.view.View;

import com.baidu.shuchengreadersdk.shucheng91.common.loader.ResourceLoader;

final class ToggleClickListener implements View.OnClickListener {
    final int resType;
    final ResourceLoader loader;
    final Activity activity;
    final String bookId;

    ToggleClickListener(final Activity activity, final ResourceLoader loader, final String bookId, final int resType) {
        this.resType = resType;
        this.loader = loader;
        this.activity = activity;
        this.bookId = bookId;
    }

    @Override
    public void onClick(final View view) {
        // The flip comes first, so onAutoBuyChecked reads the new state from the view.
        view.setSelected(!view.isSelected());
        PurchaseViews.onAutoBuyChecked(this.activity, view, this.loader, this.bookId, this.resType);
    }
}
