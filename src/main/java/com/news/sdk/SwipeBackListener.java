/*
 * Turns a rightward, mostly horizontal drag into a back press on the given activity, unless a
 * DetailsActivity reports that swiping is blocked; the other gesture callbacks do nothing.
 */
package com.news.sdk;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.news.sdk.activity.BaseActivity;
import com.news.sdk.activity.DetailsActivity;

public class SwipeBackListener implements GestureDetector.OnGestureListener {

    BaseActivity activity;

    public SwipeBackListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        // The offsets are measured from the down event e1. Example: a drag from x=50 to x=200 (150
        // > 100) with 20 px of vertical drift (< 60) triggers back; 70 px of drift, or a leftward
        // drag, does not.
        if (e2.getX() - e1.getX() > 100 &&
                Math.abs(e1.getY() - e2.getY()) < 60 &&
                !isSwipeBlocked()) {
            activity.onBackPressed();
            return true;
        }
        return false;
    }

    /**
     * Only a DetailsActivity can block the swipe; its checkDetailState result is returned
     * unchanged.
     */
    public boolean isSwipeBlocked() {
        if (activity instanceof DetailsActivity) {
            return ((DetailsActivity) activity).checkDetailState();
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        return false;
    }

}
