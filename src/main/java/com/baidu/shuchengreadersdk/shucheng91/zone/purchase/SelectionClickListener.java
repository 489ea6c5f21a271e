/*
 * Turns a view into a toggle. Each click flips the view's selected state and reports the new value
 * to the OnCheckChangeListener, if one was given.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.purchase;

import android.view.View;

import com.baidu.shuchengreadersdk.shucheng91.zone.purchase.OnCheckChangeListener;

final class SelectionClickListener implements View.OnClickListener {
    final OnCheckChangeListener checkListener;

    SelectionClickListener(final OnCheckChangeListener checkListener) {
        this.checkListener = checkListener;
    }

    @Override
    public void onClick(final View view) {
        // The state is set on the view before the listener runs, so the listener already sees the
        // updated isSelected.
        final boolean selected = !view.isSelected();
        view.setSelected(selected);
        if (this.checkListener != null) {
            this.checkListener.onCheckChanged(view, selected);
        }
    }
}
