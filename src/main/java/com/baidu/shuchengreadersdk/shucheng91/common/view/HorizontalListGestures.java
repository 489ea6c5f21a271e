/*
 * Turns gesture callbacks into list actions: drag distances shift the list's offset, fling
 * velocity starts its scroller, and a confirmed single tap clicks the child hit.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

/** Drags scroll the list, flings keep it moving, taps click the item under the finger. */
class HorizontalListGestures extends GestureDetector.SimpleOnGestureListener {
    final HorizontalListView list;

    HorizontalListGestures(HorizontalListView list) {
        this.list = list;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Claiming the down event is needed for the detector to go on reporting this gesture's
        // scrolls, flings and taps.
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        list.scrollByDistance((int) distanceX);
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        list.fling(velocityX);
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        int position = list.positionAt(e.getX(), e.getY());
        if (position != HorizontalListView.INVALID_POSITION) {
            // The child index doubles as the adapter position, since layout adds one child per
            // adapter item in order.
            list.performItemClick(list.getChildAt(position), position, list.getAdapter().getItemId(position));
        }
        return true;
    }
}
