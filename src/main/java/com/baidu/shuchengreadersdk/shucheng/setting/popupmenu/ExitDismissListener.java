/*
 * Forwards a menu click to the reader activity's exit-menu handler and then dismisses the reader
 * popup.
 */
package com.baidu.shuchengreadersdk.shucheng.setting.popupmenu;

import android.view.View;

import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;

class ExitDismissListener
        implements
        View.OnClickListener {
    final ReaderMenu popup;
    final TextViewerActivity activity;

    ExitDismissListener(ReaderMenu popup,
                        TextViewerActivity activity) {
        this.popup = popup;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onExitMenuClick();
        // Dismissal follows the activity callback, so the handler runs first.
        this.popup.dismiss();
    }
}
