/*
 * Shows and hides a bottom panel holding a seek bar bound to the rolling progress in
 * ReaderSettings, an exit button, and a separate percent label. The panel is inflated on first use
 * and attached to the container given to create, and show and hide switch its visibility with 150
 * ms animations. The package-visible fields percentText, listener and panelView are read by
 * PanelHideHandler and PanelExitClickListener. scheduleHide posts message 1635, which hides the
 * label one second later. showPanel does nothing off the main thread or once the activity is
 * finishing.
 */
package com.baidu.shuchengreadersdk.shucheng91.common;

import android.app.Activity;
import android.graphics.PointF;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.common.view.ViewUtils;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.baidu.shuchengreadersdk.shucheng91.util.activity.ActivityTracker;
import com.baidu.shuchengreadersdk.shucheng91.util.theme.ThemeManager;
import com.nd.android.pandareaderlib.util.Logger2;

/**
 * 自动翻页进度控制板
 */
public class RollingPanel {
    /**
     * Starts at -1 so the first refresh sees a change and styles the seek bar, unless the stored
     * setting is itself -1.
     */
    private int lastSetting = -1;

    private Handler hideHandler = new PanelHideHandler(this);

    private View.OnClickListener exitClickListener = new PanelExitClickListener(this);

    TextView percentText;

    RollingPanelListener listener;

    View panelView;

    private Activity activity;

    private ViewGroup container;

    private View boosterPanel;

    private Animation showAnimation;

    private Animation hideAnimation;

    private SeekBar rollingBar;

    /**
     * Starts null. refresh replaces it with the current activity key whenever ThemeManager reports
     * a key change.
     */
    private String cachedKey;

    private SeekBar.OnSeekBarChangeListener seekListener = new SeekBarListener(this);

    private RollingPanel(Activity context, ViewGroup parent, TextView textView) {
        this.activity = context;
        this.container = parent;
        this.percentText = textView;
    }

    public static RollingPanel create(Activity context, final ViewGroup parent, TextView percentView) throws Throwable {
        return new RollingPanel(context, parent, percentView);
    }

    /**
     * Saves the settings and restyles the seek bar only when the page-turn setting or the theme
     * key has changed since the last call.
     */
    public void refresh() {
        boolean refresh = false;
        boolean changed = false;
        if (lastSetting != ReaderSettings.getInstance().getPageTurnSetting()) {
            lastSetting = ReaderSettings.getInstance().getPageTurnSetting();
            changed = true;
        }
        if (ThemeManager.isKeyChanged(cachedKey)) {
            cachedKey = ActivityTracker.getCurrentKey();
            refresh = true;
        }
        if (changed || refresh) {
            ReaderSettings.getInstance().saveSettings();
            ThemeResources.applySeekBarStyle(rollingBar, true);
            ThemeManager.getInstance().applySeekBarTheme(rollingBar, false);
        }
    }

    public void show(boolean fromUser) {
        showPanel(true, fromUser);
    }

    /**
     * Removing the pending message first means repeated calls push the hide back, so the label
     * disappears one second after the last call.
     */
    final void scheduleHide() {
        if (hideHandler.hasMessages(1635)) {
            hideHandler.removeMessages(1635);
        }
        hideHandler.sendEmptyMessageDelayed(1635, 1000L);
    }

    /**
     * Creates the panel on first show, makes it visible, then passes both flags to the listener.
     */
    public void showPanel(boolean doScroll, boolean fromUser) {
        if (!isActive()) {
            return;
        }
        if (panelView == null) {
            initView();
        }
        showView();
        if (listener != null) {
            listener.onShown(panelView, doScroll, fromUser);
        }
    }

    /**
     * Does nothing if the panel was never created. Otherwise it hides it and reports fromUser to
     * the listener.
     */
    public void hidePanel(boolean fromUser) {
        if (panelView == null) {
            return;
        }
        hideView();
        if (listener != null) {
            listener.onHidden(panelView, fromUser);
        }
    }

    /**
     * Toggles the panel without notifying the listener. A visible panel is hidden when there is no
     * touch or the touch lies above the top of the booster panel on screen.
     */
    public void showNearTouch(PointF touch, boolean doScroll) {
        if (panelView == null) {
            initView();
        }
        refresh();
        boolean isVisible = isVisible(panelView);
        if (isVisible) {
            final int[] loc = new int[2];
            // loc receives screen x and y, and only y is compared with the touch.
            boosterPanel.getLocationOnScreen(loc);
            if (touch == null || touch.y < loc[1]) {
                hideView();
            }
        } else {
            showView();
        }
    }

    public void setListener(RollingPanelListener listen) {
        listener = listen;
    }

    private void initView() {
        inflateView();
        if (panelView != null) {
            // A rolling mode of 1 is replaced by 3 before the controls are wired.
            if (ReaderSettings.getInstance().getRollingMode() == 1) {
                ReaderSettings.getInstance().setRollingMode(3);
            }
            // The booster panel is looked up in the container, not in the inflated panel.
            boosterPanel = container.findViewById(R.id.panel_booster_opeat);
            rollingBar = (SeekBar) panelView.findViewById(R.id.bar_rolling);
            // The bar runs from 0 to 99, and setPercent shows 99 as 100%.
            rollingBar.setMax(99);
            rollingBar.setProgress(ReaderSettings.getInstance().getRollingProgress());
            rollingBar.setOnSeekBarChangeListener(seekListener);
            // The seek listener is also handed to the touch guard, so both use the same object.
            ViewUtils.bindTouchGuard(rollingBar, seekListener);
            View.OnClickListener listener = this.exitClickListener;
            panelView.findViewById(R.id.btn_rolling_exit).setOnClickListener(listener);
        }
        // The animations are loaded even if inflation failed, so show and hide always have them.
        long animTime = 150L;
        hideAnimation = AnimationUtils.loadAnimation(activity, R.anim.sc_hide_anim);
        showAnimation = AnimationUtils.loadAnimation(activity, R.anim.sc_show_anim);
        hideAnimation.setDuration(animTime);
        showAnimation.setDuration(animTime);
    }

    /**
     * The show animation starts only on a change from hidden. The progress is reloaded from
     * settings on every call.
     */
    private void showView() {
        if (!isVisible(panelView)) {
            panelView.setVisibility(View.VISIBLE);
            panelView.startAnimation(showAnimation);
        }
        int progress = ReaderSettings.getInstance().getRollingProgress();
        if (rollingBar != null) {
            rollingBar.setProgress(progress);
        }
    }

    /**
     * Sets GONE before starting the hide animation. PanelExitClickListener also calls this.
     */
    final void hideView() {
        if (isVisible(panelView)) {
            panelView.setVisibility(View.GONE);
            panelView.startAnimation(hideAnimation);
        }
    }

    /**
     * Ignores values outside 0 to 100. Progress 99, the bar's maximum, is shown as 100%, for
     * example 50 gives 50% and 99 gives 100%.
     */
    void setPercent(int percent) {
        if (percentText == null || percent < 0 || percent > 100) {
            return;
        }
        percentText.setText((percent == 99 ? 100 : percent) + "%");
    }

    private boolean isVisible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /**
     * Requires a live, not-finishing activity and the main thread.
     */
    final boolean isActive() {
        return activity != null && !activity.isFinishing() && AppUtils.isMainThread();
    }

    /**
     * Inflation errors are logged and leave panelView null. With a container that is neither a
     * FrameLayout nor a RelativeLayout, the view is inflated but never attached.
     */
    private void inflateView() {
        try {
            panelView = View.inflate(activity, R.layout.sc_layout_rolling, null);
        } catch (Throwable th) {
            Logger2.e(th);
        }
        if (panelView != null) {
            if (container instanceof FrameLayout) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.BOTTOM;
                container.addView(panelView, params);
                return;
            } else if (container instanceof RelativeLayout) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                container.addView(panelView, params);
            }
        }
    }

}
