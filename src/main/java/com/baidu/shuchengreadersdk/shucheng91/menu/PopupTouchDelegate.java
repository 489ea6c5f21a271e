package com.baidu.shuchengreadersdk.shucheng91.menu;

import android.view.MotionEvent;

/**
 * When set, it receives every touch in place of the popup window.
 */
public interface PopupTouchDelegate {
    /**
     * Called to process touch screen events of the popup window.
     *
     * @param ev The touch screen event.
     * @return boolean Return true if this event was consumed.
     */
    boolean dispatchTouchEvent(MotionEvent ev);
}
