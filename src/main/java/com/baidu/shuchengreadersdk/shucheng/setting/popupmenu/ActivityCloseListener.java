/*
 * Click handler for the reader menu that calls the reader activity's openSettings and does not
 * dismiss the popup it holds.
 */
package com.baidu.shuchengreadersdk.shucheng.setting.popupmenu;

import android.view.View;

import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;

class ActivityCloseListener
        implements
        View.OnClickListener {
    final ReaderMenu popup;
    final TextViewerActivity activity;

    ActivityCloseListener(ReaderMenu popup,
                          TextViewerActivity textViewActivity) {
        this.popup = popup;
        this.activity = textViewActivity;
    }

    @Override
    public void onClick(View view) {
        // The stored popup is not touched, so the reader menu stays open while settings are
        // opened.
        this.activity.openSettings();
    }
}
