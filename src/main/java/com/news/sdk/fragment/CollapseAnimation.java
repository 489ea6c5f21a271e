/*
 * Shrinks a view's layout height linearly to zero, requesting a relayout on each frame, and on the
 * final frame sets the view to GONE instead of leaving it at zero height.
 */
package com.news.sdk.fragment;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class CollapseAnimation extends Animation {
    final NewsFragment fragment;
    final int initialHeight;
    final View view;

    CollapseAnimation(NewsFragment f, View view, int viewHeight){
        fragment = f;
        this.view = view;
        initialHeight = viewHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        if (interpolatedTime == 1) {
            view.setVisibility(View.GONE);
        } else {
            // With initialHeight 200 at interpolatedTime 0.25, the height becomes 200 - 50 = 150.
            view.getLayoutParams().height = initialHeight
                    - (int) (initialHeight * interpolatedTime);
            view.requestLayout();
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
