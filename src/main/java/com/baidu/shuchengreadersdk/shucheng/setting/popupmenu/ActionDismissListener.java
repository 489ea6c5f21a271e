package com.baidu.shuchengreadersdk.shucheng.setting.popupmenu;

import android.view.View;

import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;

class ActionDismissListener
        implements
        View.OnClickListener {
    final ReaderMenu popup;
    final TextViewerActivity activity;

    ActionDismissListener(ReaderMenu paramPageMath,
                          TextViewerActivity activity) {
        this.popup = paramPageMath;
        this.activity = activity;
    }

    @Override
    public void onClick(View paramView) {
        // The activity handles the action click first, and then the popup closes.
        this.activity.onActionMenuClick();
        this.popup.dismiss();

    }
}
