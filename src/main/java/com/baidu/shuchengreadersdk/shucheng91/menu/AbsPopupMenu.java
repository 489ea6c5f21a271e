/*
 * Base class for popup menus that add a Dialog's window straight to the WindowManager and serve as
 * that window's callback for keys, touches and accessibility. show() attaches the decor view and
 * calls onShowStart() so a subclass can animate in. dismiss() calls onHideStart(), and a posted
 * PopupDismissRunnable later calls finishDismiss() to remove the view and notify the listener. The
 * dismissEnabled flag blocks dismiss while a show or hide delay is pending; a posted
 * EnableDismissRunnable turns it back on. Every delay goes through one Handler, so the delayed
 * steps run on the thread that built the menu.
 */
package com.baidu.shuchengreadersdk.shucheng91.menu;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.ActionMode;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;

import com.baidu.shuchengreadersdk.R;
import com.nd.android.pandareaderlib.util.Logger2;

/**
 * It implements PopupDismissListener without defining onDismiss, so each concrete subclass must
 * supply onDismiss; by default that method receives the menu's own dismissals.
 */
public abstract class AbsPopupMenu implements KeyEvent.Callback, Window.Callback, PopupMenuMarker, PopupDismissListener {

    /**
     * Window borrowed from a Dialog; it may be null, and show, findView and setContentView then do
     * nothing.
     */
    protected final Window window;

    /**
     * Set by show() and cleared by finishDismiss(); non-null means the view is attached, which
     * guards removal, layout updates and key dispatcher state.
     */
    private View decorView;

    private final Context themedContext;

    private final WindowManager windowManager;

    /**
     * True only after addView succeeds, and cleared last in finishDismiss.
     */
    private boolean showing = false;

    /**
     * Package-private so the posted runnables can flip it; false while a show or hide delay is
     * pending, when dismiss() is ignored.
     */
    boolean dismissEnabled = true;

    /**
     * Bound to the Looper of the constructing thread, so the menu must be built on a thread that
     * has one.
     */
    private final Handler handler;

    private PopupDismissListener dismissListener;

    private PopupTouchDelegate touchDelegate;

    private final boolean animated;

    public AbsPopupMenu(final Context context) {
        this(context, 0, false);
    }

    public AbsPopupMenu(final Context context, boolean aanimated) {
        this(context, 0, (aanimated));
    }

    public AbsPopupMenu(final Context context, int theme) {
        this(context, theme, false);
    }

    /**
     * A theme of 0 selects R.style.Theme_PopupMenu for both the context wrapper and the Dialog.
     */
    public AbsPopupMenu(final Context context, int theme, boolean aanimated) {
        themedContext = new ContextThemeWrapper(context, theme != 0 ? theme : R.style.Theme_PopupMenu);
        animated = true;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The Dialog is created only to obtain a Window; the Dialog is never shown, and its window
        // is added through windowManager in show().
        window = new Dialog(context, theme != 0 ? theme : R.style.Theme_PopupMenu).getWindow();
        if (window != null) {
            // Routes the window's key, touch, menu and attribute callbacks into this object.
            window.setCallback(this);
            window.setWindowManager(windowManager, null, null);
            window.setGravity(Gravity.CENTER);
            window.setType(WindowManager.LayoutParams.TYPE_APPLICATION);
        }
        handler = new Handler();
        // By default the menu is its own dismiss listener, so the subclass's onDismiss runs unless
        // another listener replaces it.
        setOnDismissListener(this);
    }

    /**
     * Returns the theme wrapper, not the Context passed to the constructor.
     */
    public final Context getContext() {
        return themedContext;
    }

    public final Window getWindow() {
        return window;
    }

    protected final View findView(int id) {
        return window == null ? null : window.findViewById(id);
    }

    protected final void setContentView(int layoutResID) {
        if (window != null) {
            window.setContentView(layoutResID);
        }
    }

    public final void setOnDismissListener(PopupDismissListener listener) {
        this.dismissListener = listener;
    }

    public final void setTouchDelegate(PopupTouchDelegate delegate) {
        this.touchDelegate = delegate;
    }

    public PopupTouchDelegate getTouchDelegate() {
        return touchDelegate;
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {

        // A second show() while showing, or any call with no window, does nothing.
        if (window == null || showing)
            return;

        decorView = window.getDecorView();
        WindowManager.LayoutParams params = window.getAttributes();

        // Without the forward-navigation flag, use a full-screen copy of the attributes
        if ((params.softInputMode & WindowManager.LayoutParams.SOFT_INPUT_IS_FORWARD_NAVIGATION) == 0) {
            // Working on a copy leaves the window's own attributes unchanged; only the copy is
            // passed to addView.
            WindowManager.LayoutParams p = new WindowManager.LayoutParams();
            p.copyFrom(params);
            p.softInputMode |= WindowManager.LayoutParams.SOFT_INPUT_IS_FORWARD_NAVIGATION;
            params = p;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;

        }

        try {
            // A non-null result from a subclass replaces the computed attributes entirely,
            // including the full-screen size and input flag.
            WindowManager.LayoutParams param = getParams();
            if (param != null)
                params = param;
            windowManager.addView(decorView, params);
            // Set only after addView returns, so a failed add leaves the menu not showing and
            // skips finishShow; the exception is only printed.
            showing = true;
            finishShow();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Subclass hook for custom layout params; the default null keeps the ones computed in show().
     */
    public WindowManager.LayoutParams getParams() {
        return null;
    }

    public void dismiss() {

        // Ignored while not showing or during a show or hide delay, so a quick repeated back press
        // cannot start a second hide.
        if (!dismissEnabled || !isShowing())
            return;

        startDismiss();
    }

    /**
     * Blocks dismiss, lets the subclass begin its entry animation, then re-enables dismiss after
     * 400 ms when animated or 200 ms otherwise.
     */
    private void finishShow() {

        dismissEnabled = false;
        onShowStart();
        postDelayed(new EnableDismissRunnable(this), animated ? 400 : 200);

    }

    protected abstract void onShowStart();

    /**
     * The view is removed 250 ms after onHideStart, and dismissEnabled stays false until the next
     * show re-arms it.
     */
    private void startDismiss() {

        dismissEnabled = false;
        onHideStart();

        postDelayed(new PopupDismissRunnable(this), 250);

    }

    protected abstract void onHideStart();

    /**
     * The decorView check makes repeated calls harmless, for example when both dismiss() and
     * hideMenuWithoutAnimation() queued a removal.
     */
    void finishDismiss() {
        if (decorView != null) {
            try {
                windowManager.removeView(decorView);
            } catch (Exception e) {
                // A failed removal is logged and the cleanup below still runs.
                Logger2.logError(e);
            }
            decorView = null;
            if (window != null) {
                window.closeAllPanels();
            }
            if (dismissListener != null) {
                // The listener runs before showing is cleared, so isShowing() still returns true
                // inside onDismiss.
                dismissListener.onDismiss(this);
            }
            showing = false;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The view hierarchy gets the key first; only unhandled keys reach this object's onKeyDown
        // and onKeyUp through KeyEvent.dispatch, and the decor view's dispatcher state is what
        // makes key tracking work.
        if (window != null && window.superDispatchKeyEvent(event)) {
            return true;
        }
        return event.dispatch(this, decorView != null
                ? decorView.getKeyDispatcherState() : null, this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A delegate, when set, takes over all touch handling, and the window's views get no touch
        // events from here.
        if (touchDelegate != null)
            return touchDelegate.dispatchTouchEvent(ev);
        return window == null ? false : window.superDispatchTouchEvent(ev);
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent ev) {
        return window == null ? false : window.superDispatchTrackballEvent(ev);
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        event.setClassName(getClass().getName());
        event.setPackageName(getContext().getPackageName());

        // Reads the window's own attributes, not the copy that show() may have passed to addView.
        LayoutParams params = getWindow().getAttributes();
        boolean isFullScreen = (params.width == LayoutParams.MATCH_PARENT) &&
                (params.height == LayoutParams.MATCH_PARENT);

        event.setFullScreen(isFullScreen);

        return false;
    }

    @Override
    public View onCreatePanelView(int featureId) {
        return null;
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        return false;
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        return false;
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        return false;
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        return false;
    }

    @Override
    public void onWindowAttributesChanged(LayoutParams attrs) {
        if (decorView != null) {
            // Pushes attribute changes to the attached view; before show or after dismiss there is
            // nothing to update.
            windowManager.updateViewLayout(decorView, attrs);
        }
    }

    @Override
    public void onContentChanged() {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }

    @Override
    public void onAttachedToWindow() {
    }

    @Override
    public void onDetachedFromWindow() {
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
    }

    @Override
    public boolean onSearchRequested() {
        return false;
    }

    @Override
    public boolean onSearchRequested(SearchEvent event) {
        return false;
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return null;
    }

    @Override
    public
    @Nullable
    ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        return null;
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Starting tracking on the BACK press is what lets onKeyUp recognise the matching release.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            event.startTracking();
            return true;
        }
        return false;
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // onKeyDown tracks only BACK, so a MENU release passes the isTracking test only if its
        // press was tracked elsewhere; a canceled press never dismisses.
        if ((keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_BACK)
                && event.isTracking() && !event.isCanceled()) {
            onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
        return false;
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        return false;
    }

    /**
     * Subclasses may override this; the default goes through dismiss() and its guards.
     */
    public void onBackPressed() {
        dismiss();
    }

    /**
     * Skips the dismissEnabled check and onHideStart and removes the view after 50 ms; if nothing
     * is showing, finishDismiss does nothing.
     */
    public void hideMenuWithoutAnimation() {
        postDelayed(new PopupDismissRunnable(this), 50);
    }

    public final void postDelayed(Runnable r, long delayMills) {
        handler.postDelayed(r, delayMills);
    }

    protected final Animation slideInFromTop() {
        // Y runs from -1 to 0 of the view's own height, so the view enters from one height above
        // over 200 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setInterpolator(createInterpolator());
        translateAnimation.setDuration(200);
        translateAnimation.setFillAfter(false);
        return translateAnimation;
    }

    protected final Animation slideOutToTop() {
        // Y runs from 0 to -1; with fillAfter false the view snaps back to its layout position
        // once the 200 ms end, unless the caller hides it.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f);
        translateAnimation.setInterpolator(createInterpolator());
        translateAnimation.setDuration(200);
        translateAnimation.setFillAfter(false);
        return translateAnimation;
    }

    protected final Animation slideInFromBottom() {
        // Y runs from 1 to 0, entering from one own height below.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setInterpolator(createInterpolator());
        translateAnimation.setDuration(200);
        translateAnimation.setFillAfter(false);
        return translateAnimation;
    }

    protected final Animation slideOutToBottom() {
        // Y runs from 0 to 1; like slideOutToTop, the view snaps back after 200 ms unless hidden.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        translateAnimation.setInterpolator(createInterpolator());
        translateAnimation.setDuration(200);
        translateAnimation.setFillAfter(false);
        return translateAnimation;
    }

    /**
     * A new interpolator for each animation, easing in and out.
     */
    protected final Interpolator createInterpolator() {
        return new AccelerateDecelerateInterpolator();
    }

}
