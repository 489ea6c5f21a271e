package com.baidu.shuchengreadersdk.shucheng.setting.popupmenu;

import android.view.View;

import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;

class SelectionRefreshListener
        implements View.OnClickListener {
    final ReaderMenu popup;
    final TextViewerActivity activity;

    SelectionRefreshListener(ReaderMenu paramPageMath,
                             TextViewerActivity activity) {
        this.popup = paramPageMath;
        this.activity = activity;
    }

    @Override
    public void onClick(View paramView) {
        // The selected state is read back from the activity after toggling. This keeps the button
        // in step with the real selection mode.
        this.activity.toggleSelectionMode();
        boolean bool = this.activity.isSelectionMode();

        paramView.setSelected(bool);
    }
}
