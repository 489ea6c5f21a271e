/*
 * Base for view pieces that an Activity hosts. Subclasses override the empty lifecycle-like hooks
 * and getContentView, and show2, hide and isShowing toggle that view's visibility. ActivityFactory
 * sets activity before calling onCreate, so the field is ready inside onCreate.
 */
package com.baidu.shuchengreadersdk.shucheng91.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.baidu.shuchengreadersdk.R;

/**
 * Activity部件的代理，提供仿生命周期回调及内容视图的显示与隐藏
 */
public class ActivityDelegate {
    /**
     * Host Activity; the animated hide loads its animation through it, so it must be set before
     * hide(true) is called.
     */
    public Activity activity;
    private final Animation.AnimationListener animationListener = new AnimationEndListener(this);

    /**
     * 仿Activity声明周期
     */
    protected void onCreate(Bundle savedInstanceState) {
    }

    ;

    public void onStart() {
    }

    ;

    public void onResume() {
    }

    ;

    public void onPause() {
    }

    ;

    public void onStop() {
    }

    ;

    public void onDestroy() {
    }

    ;

    public boolean onCreateMenu(Menu menu) {
        return false;
    }

    ;

    public boolean onMenuItemSelected(MenuItem item) {
        return false;
    }

    ;

    public void onReload() {
    }

    ;

    /**
     * Returns null here, and then show2 and hide do nothing and isShowing returns false.
     */
    public View getContentView() {
        return null;
    }

    /**
     * 不带动画显示
     */
    public void show2() {
        final View contentView = getContentView();
        if (contentView != null && contentView.getVisibility() != View.VISIBLE) {
            contentView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 不带动画隐藏
     */
    public final void hide() {
        hide(false);
    }

    public void hide(boolean needAnimation) {
        final View contentView = getContentView();
        if (contentView != null && contentView.getVisibility() != View.GONE) {
            // The animated branch only starts the animation with the shared listener attached; it
            // does not change the visibility itself.
            if (needAnimation) {
                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.sc_push_right_out);
                animation.setAnimationListener(animationListener);
                contentView.startAnimation(animation);
            } else {
                contentView.setVisibility(View.GONE);
            }
        }
    }

    public final boolean isShowing() {
        final View contentView = getContentView();
        // INVISIBLE and GONE both count as not showing.
        return (contentView != null && contentView.getVisibility() == View.VISIBLE);
    }

    public void onRestoreState(Bundle savedInstanceState) {
    }
}
