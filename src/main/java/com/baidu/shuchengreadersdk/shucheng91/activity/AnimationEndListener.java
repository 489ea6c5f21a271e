package com.baidu.shuchengreadersdk.shucheng91.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * Ends the delegate's hide animation: the content view is set to GONE once the animation is over.
 */
class AnimationEndListener implements Animation.AnimationListener {

    final ActivityDelegate delegate;

    AnimationEndListener(ActivityDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        View contentView = delegate.getContentView();
        if (contentView != null) {
            contentView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
