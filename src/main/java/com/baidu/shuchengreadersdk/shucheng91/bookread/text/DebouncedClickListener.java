/*
 * Forwards a click to the reader's message handler as message 6 and then message 2, but only when
 * AppUtils.checkReadStatusPair returns true for the view's hash code with 200.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.view.View;

import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;

class DebouncedClickListener implements View.OnClickListener {
    final TextViewerActivity activity;

    DebouncedClickListener(TextViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (AppUtils.checkReadStatusPair(view.hashCode(), 200)) {
            this.activity.messageHandler.sendEmptyMessage(6);
            this.activity.messageHandler.sendEmptyMessage(2);
        }
    }
}
