package com.baidu.shuchengreadersdk.shucheng.setting.popupmenu;

import android.view.View;

import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;

/**
 * Clicking opens the activity's settings. The popup is kept as a field but is not dismissed here.
 */
class ActivityCloseListener
        implements
        View.OnClickListener {
    final ReaderMenu popup;
    final TextViewerActivity activity;

    ActivityCloseListener(ReaderMenu paramPageMath,
                          TextViewerActivity textViewActivity) {
        this.popup = paramPageMath;
        this.activity = textViewActivity;
    }

    @Override
    public void onClick(View paramView) {
        this.activity.openSettings();
    }
}
