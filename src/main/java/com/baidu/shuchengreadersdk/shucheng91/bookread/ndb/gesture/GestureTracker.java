package com.baidu.shuchengreadersdk.shucheng91.bookread.ndb.gesture;

import android.view.MotionEvent;
import android.view.View;

/**
 * Follows one touch from ACTION_DOWN and tells whether it has become a slide and which way it
 * goes, as a View.FOCUS_* direction (17 left, 33 up, 66 right, 130 down).
 */
public final class GestureTracker {

    /** Distance in pixels a touch must travel before it counts as a slide. */
    private static final float SLIDE_DISTANCE = 30f;

    private static boolean tracking;
    private static float downX;
    private static float downY;
    private static float dx;
    private static float dy;

    private GestureTracker() {
    }

    public static void track(MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            tracking = true;
            downX = event.getX();
            downY = event.getY();
            dx = 0;
            dy = 0;
            break;
        case MotionEvent.ACTION_MOVE:
            if (tracking) {
                dx = event.getX() - downX;
                dy = event.getY() - downY;
            }
            break;
        default:
            reset();
            break;
        }
    }

    public static boolean isSliding() {
        return tracking && Math.max(Math.abs(dx), Math.abs(dy)) >= SLIDE_DISTANCE;
    }

    public static boolean isDirection(int direction) {
        if (!isSliding()) {
            return false;
        }
        int current;
        if (Math.abs(dx) >= Math.abs(dy)) {
            current = dx < 0 ? View.FOCUS_LEFT : View.FOCUS_RIGHT;
        } else {
            current = dy < 0 ? View.FOCUS_UP : View.FOCUS_DOWN;
        }
        return current == direction;
    }

    /** Ends the current touch; later moves count only after the next ACTION_DOWN. */
    public static void reset() {
        tracking = false;
        dx = 0;
        dy = 0;
    }
}
