/*
 * Shows and hides a group of views, optionally pushing them down by the status bar height.
 * show(true) forces the window out of fullscreen and asks StatusBarHelper for the height, which
 * may come back later through JumpTopCallback into showViews; show(false) shows the views at once
 * with margin 0. Each entry point returns silently unless the activity is set, is not finishing
 * and the call runs on the main thread. If a Listener is set, it is told about each non-null view
 * as that view is shown or hidden. Instances come only from create, whose constructor loads both
 * animations.
 */
package com.baidu.shuchengreadersdk.shucheng91.common;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;

/**
 * 控制一组View的显示与隐藏，显示时可按状态栏高度设置View的顶部外边距。
 */
public class JumpTopController {

    /**
     * Clears the force-not-fullscreen flag on the activity's window when it receives message 1020;
     * as a no-argument Handler it binds to the looper of the thread that builds the controller.
     */
    private Handler handler = new JumpTopHandler(this);

    /**
     * Stays null until setViews is called; until then show and hide change no views.
     */
    private View[] views;

    Activity activity;

    private Animation showAnimation, hideAnimation;

    private Listener listener;

    public void setViews(View... view) {
        views = view;
    }

    public void show(boolean autoMove) {
        if (!isActive()) {
            return;
        }
        if (autoMove) {
            activity.getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            // The callback may run at once, when a height is already cached or saved, or about 100
            // ms later through a handler message; that is why showViews repeats the isActive check
            // for the delayed case.
            StatusBarHelper.requestStatusBarHeight(activity,
                    new JumpTopCallback(this));
        } else {
            showViews(0);
        }
    }

    public void hide(boolean animation, boolean clearStatusBarFlag) {
        hide(animation, clearStatusBarFlag, true);
    }
    
    public void hide(boolean animation, boolean clearStatusBarFlag, boolean canAnimation) {
        if (!isActive()) {
            return;
        }
        // The hide animation runs only when both flags are true, so the three-argument form lets a
        // caller veto animation on its own.
        hideViews(animation && canAnimation);
        if (clearStatusBarFlag) {
            activity.getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        }
    }
    
    public void setListener(Listener l) {
        listener = l;
    }

    private boolean isActive() {
        // All three conditions must hold, so calls from a background thread are ignored rather
        // than rejected.
        return activity != null && !activity.isFinishing()
                && AppUtils.isMainThread();
    }

    private void setTopMargin(View view, int margin) {
        if (view == null) {
            return;
        }
        // The cast requires the view's layout params to be MarginLayoutParams; any other type
        // throws ClassCastException.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        lp.topMargin = margin;
        view.setLayoutParams(lp);
    }

    private JumpTopController(Activity activity) {
        this.activity = activity;
        loadAnimations();
    }

    void showViews(int topMargin) {
        if (!isActive()) {
            return;
        }
        if (views == null) {
            return;
        }
        for (View v : views) {
            if (v != null) {
                // Only views that are not yet visible get the show animation, but the margin is
                // reset and the listener notified for every non-null view on each call.
                if (v.getVisibility() != View.VISIBLE) {
                    v.setVisibility(View.VISIBLE);
                    v.startAnimation(showAnimation);
                }
                setTopMargin(v, topMargin);
                if (listener != null) {
                    listener.onViewShown(v);
                }
            }
        }
    }
    
    private void hideViews(boolean canAnimation) {
        if (!isActive()) {
            return;
        }
        if (views == null) {
            return;
        }
        for (View v : views) {
            if (v != null) {
                if (v.getVisibility() != View.GONE) {
                    v.setVisibility(View.GONE);
                    // The view is set GONE before the animation starts, and the animation is
                    // skipped when reader settings disable animations.
                    if (canAnimation && hideAnimation != null
                            && !ReaderSettings.getInstance().isAnimationDisabled()) {
                        v.startAnimation(hideAnimation);
                    }
                }
                if (listener != null) {
                    listener.onViewHidden(v);
                }
            }
        }
    }

    private void loadAnimations() {
        showAnimation = AnimationUtils.loadAnimation(activity,
                R.anim.sc_show_jump_top_anim);
        // Both animations are forced to 100 ms, whatever duration the animation resource declares.
        showAnimation.setDuration(100);
        hideAnimation = AnimationUtils.loadAnimation(activity,
                R.anim.sc_hide_jump_top_anim);
        hideAnimation.setDuration(100);
    }

    /**
     * Throws NullPointerException for a null activity and RuntimeException when called off the
     * main thread.
     */
    public static JumpTopController create(Activity activity) throws Throwable {
        if (activity == null) {
            throw new NullPointerException("activity is null");
        }
        if (!AppUtils.isMainThread()) {
            throw new RuntimeException(
                    "StateBarTrusteer need to running in main thread!");
        }
        return new JumpTopController(activity);
    }
}
