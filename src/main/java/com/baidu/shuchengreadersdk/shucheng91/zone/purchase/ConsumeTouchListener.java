/*
 * Touch listener that reports every touch as handled, so the view it is attached to consumes all
 * touch events.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.purchase;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener implements View.OnTouchListener {
    ConsumeTouchListener() {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
