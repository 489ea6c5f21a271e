/*
 * Shows a full-window loading view added straight to the WindowManager above the app, and removes
 * it again. showWaiting picks one of three lazily inflated views by type, and hideWaiting removes
 * whichever of them exist and resets the per-showing settings. The chained setters (focusable,
 * text resource, force show) must be called before showWaiting to take effect. runWithWaiting
 * shows the default view and starts a WaitingTaskThread with the task, and HideWaitingHandler
 * turns any message on handler into a hideWaiting call. Show and hide change the views and flags
 * while holding the windowManager lock.
 */
package com.baidu.shuchengreadersdk.shucheng91.util;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.common.ActivityStack;
import com.nd.android.pandareaderlib.util.Logger2;

/**
 * 在窗口最上层覆盖显示等待界面。
 */
public class WaitingOverlay {

    /**
     * Created lazily by runWithWaiting on the calling thread's Looper; each message it gets hides
     * the overlay. It is package-visible, not private.
     */
    Handler handler;

    /**
     * Default view for showWaiting; its label can be set from textResId. It is nulled by
     * hideWaiting, so the next showing inflates a fresh one.
     */
    private View waitView;

    /**
     * View for type 1, inflated from the end-recommend loading layout and nulled on hide.
     */
    private View smallWaitView;

    /**
     * View for type 2, which uses the same layout as waitView but never takes a custom text.
     */
    private View openBookWaitView;

    private Context context;

    private WindowManager windowManager;

    /**
     * When false, FLAG_NOT_FOCUSABLE is added so key input goes past the overlay; the fullScreen
     * variants ignore it.
     */
    private boolean focusable;

    /**
     * Label text for the default view, used only when positive and reset to 0 by hideWaiting, so
     * it applies to one showing.
     */
    private int textResId;

    /**
     * Lets showWaiting display while the app is in the background. It is cleared at the end of
     * every showWaiting that gets past the foreground check, so it works once.
     */
    private boolean forceShow = false;

    /**
     * Set true after a view is added and false by hideWaiting; if addView throws, it keeps its
     * previous value.
     */
    private boolean waiting;

    /**
     * When true, types 1 and default use a fixed flags value in place of layoutFlags; hideWaiting
     * resets it to false.
     */
    private boolean fullScreen;

    public WaitingOverlay(Context context) {
        this.context = context;
        this.focusable = true;
        this.waiting = false;
        // The WindowManager also serves as the lock for show and hide.
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * 显示等待界面，并在新线程中执行任务
     *
     * @param runnable
     */
    public void runWithWaiting(Runnable runnable) {
        // A null runnable does nothing. The handler is made once and then reused, so the first
        // call needs a thread with a Looper. showWaiting(0) falls to the default case.
        if (runnable != null) {
            if (handler == null) {
                handler = new HideWaitingHandler(this);
            }

            showWaiting(0);
            new WaitingTaskThread(this, runnable).start();
        }
    }

    public void showWaiting(int type) {

        // In the background this returns without showing anything, unless setForceShow(true) was
        // called.
        if (!ActivityStack.isAppInForeground() && !forceShow) {
            return;
        }

        try {
            synchronized (windowManager) {
                // Type 1 shows smallWaitView, type 2 openBookWaitView, and any other value
                // waitView. Showing again before hideWaiting re-adds the same view; addView then
                // throws, and the catch below only logs it.
                switch (type) {

                    case 1: {
                        int layoutFlags = focusable ? WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                                : WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                        WindowManager.LayoutParams popLayoutParams =
                                new WindowManager.LayoutParams(
                                        WindowManager.LayoutParams.MATCH_PARENT,
                                        WindowManager.LayoutParams.MATCH_PARENT,
                                        WindowManager.LayoutParams.TYPE_APPLICATION,
                                        layoutFlags, PixelFormat.TRANSLUCENT);
                        if (smallWaitView == null) {
                            smallWaitView = LayoutInflater.from(context)
                                    .inflate(R.layout.sc_text_endrecommend_loading, null);
                        }
                        if (fullScreen) {
                            popLayoutParams =
                                    new WindowManager.LayoutParams(
                                            WindowManager.LayoutParams.MATCH_PARENT,
                                            WindowManager.LayoutParams.MATCH_PARENT,
                                            WindowManager.LayoutParams.TYPE_APPLICATION,
                                            296, PixelFormat.TRANSLUCENT);
                        }
                        AppUtils.hideNavigationIfSmartBar(smallWaitView);
                        smallWaitView.setVisibility(View.VISIBLE);
                        // TYPE_APPLICATION attaches the view to the app's token, covering the
                        // whole screen and translucent.
                        windowManager.addView(smallWaitView, popLayoutParams);
                    }
                    break;
                    case 2: {
                        int layoutFlags = focusable ? WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                                : WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                        WindowManager.LayoutParams popLayoutParams =
                                new WindowManager.LayoutParams(
                                        WindowManager.LayoutParams.MATCH_PARENT,
                                        WindowManager.LayoutParams.MATCH_PARENT,
                                        WindowManager.LayoutParams.TYPE_APPLICATION,
                                        layoutFlags, PixelFormat.TRANSLUCENT);
                        if (openBookWaitView == null) {
                            openBookWaitView = LayoutInflater.from(context)
                                    .inflate(R.layout.sc_text_shucheng_loading, null);
                        }
                        AppUtils.hideNavigationIfSmartBar(openBookWaitView);
                        openBookWaitView.setVisibility(View.VISIBLE);
                        windowManager.addView(openBookWaitView, popLayoutParams);
                    }
                    break;
                    default: {
                        int layoutFlags = focusable ? WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                                : WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                        WindowManager.LayoutParams popLayoutParams =
                                new WindowManager.LayoutParams(
                                        WindowManager.LayoutParams.MATCH_PARENT,
                                        WindowManager.LayoutParams.MATCH_PARENT,
                                        WindowManager.LayoutParams.TYPE_APPLICATION,
                                        layoutFlags, PixelFormat.TRANSLUCENT);
                        if (waitView == null) {
                            waitView = LayoutInflater.from(context)
                                    .inflate(R.layout.sc_text_shucheng_loading, null);
                        }
                        // Only a positive id changes the label, so without setTextResId the
                        // layout's own text remains.
                        if (textResId > 0) {
                            TextView textView = (TextView) waitView
                                    .findViewById(R.id.identify_label);
                            textView.setText(textResId);
                        }

                        if (fullScreen) {
                            popLayoutParams =
                                    new WindowManager.LayoutParams(
                                            WindowManager.LayoutParams.MATCH_PARENT,
                                            WindowManager.LayoutParams.MATCH_PARENT,
                                            WindowManager.LayoutParams.TYPE_APPLICATION,
                                            296, PixelFormat.TRANSLUCENT);
                        }
                        AppUtils.hideNavigationIfSmartBar(waitView);

                        waitView.setVisibility(View.VISIBLE);
                        windowManager.addView(waitView, popLayoutParams);
                    }
                    break;
                }
                waiting = true;
            }
        } catch (Throwable e) {
            Logger2.e(e);
        }

        // Runs after any add attempt, success or failure, so forceShow never carries over to a
        // later call.
        forceShow = false;
    }

    /**
     * Removes all three views whichever type was shown, each in its own try so one failed removal
     * does not block the rest. Every reference is nulled even if removal failed, and the text,
     * waiting and fullScreen flags are reset; with nothing shown, only the flags change.
     */
    public void hideWaiting() {
        try {
            synchronized (windowManager) {
                if (textResId > 0) {
                    textResId = 0;
                }

                if (waitView != null) {
                    try {
                        waitView.setVisibility(View.INVISIBLE);
                        windowManager.removeView(waitView);
                    } catch (Exception e) {
                        Logger2.trace(e);
                        Logger2.logError("waitView-error");
                    }
                    waitView = null;
                }
                if (smallWaitView != null) {
                    try {
                        smallWaitView.setVisibility(View.INVISIBLE);
                        windowManager.removeView(smallWaitView);
                    } catch (Exception e) {
                        Logger2.trace(e);
                        Logger2.logError("smallWaitView-error");
                    }
                    smallWaitView = null;
                }
                if (openBookWaitView != null) {
                    try {
                        openBookWaitView.setVisibility(View.INVISIBLE);
                        windowManager.removeView(openBookWaitView);
                    } catch (Exception e) {
                        Logger2.trace(e);
                        Logger2.logError("openBookWaitView-error");
                    }
                    openBookWaitView = null;
                }
                this.waiting = false;
                this.fullScreen = false;
            }
        } catch (Throwable e) {
            Logger2.e(e);
            Logger2.logError("hideWaiting-Throwable");
        }
    }

    /**
     * Each setter returns this so calls chain, e.g. new
     * WaitingOverlay(ctx).setTextResId(id).setForceShow(true).showWaiting(0).
     */
    public WaitingOverlay setFocusable(boolean focusable) {
        this.focusable = focusable;
        return this;
    }

    public WaitingOverlay setTextResId(int textResId) {
        this.textResId = textResId;
        return this;
    }

    public boolean isWaiting() {
        // Read without taking the windowManager lock.
        return waiting;
    }

    public WaitingOverlay setForceShow(boolean forceShow) {
        this.forceShow = forceShow;
        return this;
    }
}
