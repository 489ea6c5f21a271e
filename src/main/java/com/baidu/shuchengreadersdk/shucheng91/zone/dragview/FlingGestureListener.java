/*
 * Handles horizontal flings on a SwipeListView: while swiping is enabled and a swipe is pending, a
 * fast enough fling moves the front view, and every fling that passes that guard clears the
 * pending flag.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.dragview;

import android.view.GestureDetector;
import android.view.MotionEvent;

class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {

    final SwipeListView swipeView;

    FlingGestureListener(final SwipeListView listView) {
        this.swipeView = listView;
    }

    @Override
    public final boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
        if (!swipeView.swipeEnabled || !swipeView.swipePending) {
            return false;
        }

        // The threshold is one fifth of the front view's width, e.g. a 500 px view gives 100, so a
        // rightward fling acts only while the offset is above -100.
        final int swipePoint = swipeView.frontView.getWidth() / 5;
        if (velocityX > swipeView.minFlingVelocity) {
            if (swipeView.offset > -swipePoint) {
                swipeView.frontView.fling(true, velocityX);
            }
        } else if (velocityX < -swipeView.minFlingVelocity) {
            if (swipeView.offset < swipePoint) {
                swipeView.frontView.fling(true, velocityX);
            }
        }

        // Cleared even when the velocity is below the minimum in both directions and nothing was
        // flung.
        swipeView.swipePending = false;
        return false;
    }
}
