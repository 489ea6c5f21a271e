/*
 * Once the given view has been laid out, gives three preview elements its content width through
 * the activity's setViewWidth.
 */
package com.baidu.shuchengreadersdk.shucheng91.setting;

import android.view.View;
import android.view.ViewTreeObserver;

import com.baidu.shuchengreadersdk.R;

class StatusLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final SettingReadUIActivity activity;
    final View view;

    StatusLayoutListener(SettingReadUIActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        View v = view;
        if (v != null) {
            // Removed on the first callback, so later layout passes do not resize again.
            v.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            // A 720-pixel view with 16 pixels of padding on each side gives 688.
            int vw = v.getWidth() - v.getPaddingLeft() - v.getPaddingRight();
            activity.setViewWidth(v.findViewById(R.id.state_bar), vw);
            activity.setViewWidth(v.findViewById(R.id.chapter_name), vw);
            activity.setViewWidth(v.findViewById(R.id.read_detail), vw);
        }
    }
}
