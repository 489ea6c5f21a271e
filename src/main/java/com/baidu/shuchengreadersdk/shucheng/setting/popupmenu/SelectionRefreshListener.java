/*
 * Toggles the reader's text-selection mode and marks the clicked view as selected according to the
 * mode the activity reports afterwards.
 */
package com.baidu.shuchengreadersdk.shucheng.setting.popupmenu;

import android.view.View;

import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;

class SelectionRefreshListener
        implements View.OnClickListener {
    final ReaderMenu popup;
    final TextViewerActivity activity;

    SelectionRefreshListener(ReaderMenu popup,
                             TextViewerActivity activity) {
        this.popup = popup;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.toggleSelectionMode();
        // The state is read back from the activity, not by inverting the view's state, so the
        // button follows the activity even if they were out of step.
        boolean selectionMode = this.activity.isSelectionMode();

        view.setSelected(selectionMode);
    }
}
