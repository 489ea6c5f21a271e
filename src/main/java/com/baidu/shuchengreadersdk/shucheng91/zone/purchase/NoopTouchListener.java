/*
 * Returns true for every event, so touches on the view it is set on stop there and are not handled
 * further.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.purchase;

import android.view.MotionEvent;
import android.view.View;

final class NoopTouchListener implements View.OnTouchListener {
    NoopTouchListener() {
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        return true;
    }
}
