/*
 * Stands in for the swipe-to-reveal list view (a SwipeListView library, not served by any
 * registry) that FlingGestureListener drives: the list holds the swipe flags, and the front view
 * of the touched row slides open or shut when flung.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.dragview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ListView;

public class SwipeListView extends ListView {

    boolean swipeEnabled = true;
    boolean swipePending;
    float minFlingVelocity;
    int offset;
    FrontView frontView;

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        minFlingVelocity = android.view.ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        frontView = new FrontView(context);
    }

    /** The sliding front layer of a row. */
    public static class FrontView extends FrameLayout {

        public FrontView(Context context) {
            super(context);
        }

        /** Slides the view open in the fling's direction (shut when open is false). */
        public void fling(boolean open, float velocityX) {
            float target = open ? Math.signum(velocityX) * getWidth() : 0;
            long duration = (long) Math.min(400, Math.abs(getWidth() * 1000f / Math.max(1f, Math.abs(velocityX))));
            animate().translationX(target).setDuration(duration).start();
        }
    }
}
