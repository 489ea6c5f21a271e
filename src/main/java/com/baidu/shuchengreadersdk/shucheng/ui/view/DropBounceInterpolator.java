/*
 * Replaces the parent's bounce curve with two downward parabolas of animation progress.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.view;

import android.view.animation.BounceInterpolator;

/**
 * 自定义的回弹插值器，由两段抛物线组成
 */
public class DropBounceInterpolator extends BounceInterpolator {
    public DropBounceInterpolator() {
        super();
    }

    @Override
    public float getInterpolation(float t) {
        // Before t=0.2094 the curve peaks at 1.08 when t=0.18; after that it peaks at 1.001 when
        // t=0.915.
        return t < 0.2094 ? (float) (-34 * (t - 0.18) * (t - 0.18) + 1.08)
                : (float) (-0.3 * (t - 0.915) * (t - 0.915) + 1.001);
    }
}
