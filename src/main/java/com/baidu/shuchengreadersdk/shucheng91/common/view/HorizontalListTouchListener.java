/*
 * Sends every touch on the view to the list's gesture detector.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.view;

import android.view.MotionEvent;
import android.view.View;

class HorizontalListTouchListener implements View.OnTouchListener {
    final HorizontalListView horizontalListView;

    HorizontalListTouchListener(HorizontalListView horizontalListView) {
        this.horizontalListView = horizontalListView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The event counts as consumed only when the detector reports that it handled it.
        return this.horizontalListView.gestureDetector.onTouchEvent(event);
    }
}
