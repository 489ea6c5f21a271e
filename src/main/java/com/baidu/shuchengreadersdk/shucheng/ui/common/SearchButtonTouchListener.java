/*
 * Moves focus to the search button on any touch, taking it off the input, whose focus listener
 * then hides the keyboard.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.common;

import android.view.MotionEvent;
import android.view.View;

class SearchButtonTouchListener implements View.OnTouchListener {
    final CommWebViewActivity activity;

    SearchButtonTouchListener(CommWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!this.activity.searchButton.hasFocus()) {
            this.activity.searchButton.requestFocus();
        }
        // Returning false leaves the event unconsumed, so the click still fires.
        return false;
    }
}
