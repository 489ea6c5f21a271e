/*
 * Forwards a menu click to the reader activity's action-menu handler and then closes the popup
 * menu it was opened from.
 */
package com.baidu.shuchengreadersdk.shucheng.setting.popupmenu;

import android.view.View;

import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;

class ActionDismissListener
        implements
        View.OnClickListener {
    final ReaderMenu popup;
    final TextViewerActivity activity;

    ActionDismissListener(ReaderMenu popup,
                          TextViewerActivity activity) {
        this.popup = popup;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The activity is told about the click before the menu is dismissed, so the handler still
        // runs while the menu is on screen.
        this.activity.onActionMenuClick();
        this.popup.dismiss();

    }
}
