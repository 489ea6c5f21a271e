/*
 * Wraps the activity's window content in a SlidingFrameLayout, dims the window while the frame
 * slides, and finishes the activity when the frame reports its panel opened. The frame is built at
 * the start of onCreate, before the base class runs, and takes its flags from the fields at that
 * moment. Setters meant to shape it must therefore be called earlier. On resume it also makes a
 * few spaced attempts to hide the soft keyboard.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.frame;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.IBinder;
import android.reflect.ime.InputMethodReflector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.common.ActivityStack;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.baidu.shuchengreadersdk.shucheng91.view.sliding.SlidingFrameLayout;
import com.baidu.shuchengreadersdk.shucheng91.view.sliding.SlidingListener;

public class SlidingBackActivity extends BaseActivity implements SlidingListener {

	SlidingFrameLayout slidingFrame;

	/**
	 * These flags are copied onto the frame in initFragmentManager. The methods that change them
	 * store them here too, so calls made before the frame exists are not lost.
	 */
	private boolean nextSlidingEnabled = true;
	private boolean slidingEnabled = true;
	private boolean slideAnimEnabled = true;
	private boolean slideOutOnFinish = true;

	private boolean useBehindView = false;

	@Override
	public void onPanelClosed() {
		try {
			getWindow().getDecorView().setBackgroundColor(Color.WHITE);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPanelOpened() {
		// Calls the base finish directly, bypassing this class's override so no slide-out scroll
		// is started, and suppresses the exit animation.
		super.finish();
		overridePendingTransition(0, 0);
	}

	@Override
	public void onSlide(float progress) {
		try {
			// Alpha falls from 0x55 (85) at progress 0 to 0 at progress 1; at progress 0.5 it is
			// (int) 42.5 = 42.
			getWindow().getDecorView().setBackgroundColor(Color.argb((int) (0x55 * (1.0f - progress)), 0, 0, 0));
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	public void finish() {
		// With slideOutOnFinish on, or before the frame exists, the activity finishes normally.
		// Otherwise the frame is scrolled right by its full width on the UI thread.
		if (slideOutOnFinish || slidingFrame == null) {
			super.finish();
		} else {
			runOnUiThread(new SlideCloseTask(this));
		}
	}

	private class SlideCloseTask implements Runnable {

		final SlidingBackActivity activity;
		SlideCloseTask(SlidingBackActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			if (activity.slidingFrame != null) {
				activity.slidingFrame.smoothScrollTo(activity.slidingFrame.getWidth(), 0);
			}
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return superDispatchTouch(ev);
	}

	private void initFragmentManager() {
		Window window = getWindow();
		ViewGroup decor = (ViewGroup) window.getDecorView();
		// The window and decor drop their backgrounds and the content view takes the theme's
		// windowBackground instead, or none when the theme gives no resource.
		window.setBackgroundDrawable(new ColorDrawable(0));
		decor.setBackgroundDrawable(null);

		TypedArray ta = getTheme().obtainStyledAttributes(new int[] { android.R.attr.windowBackground });
		int back = ta.getResourceId(0, 0);
		ta.recycle();

		ViewGroup content = (ViewGroup) decor.getChildAt(0);
		content.setBackgroundResource(back);
		// The content must leave the decor before the sliding frame can take it, since a view can
		// have only one parent.
		decor.removeView(content);

		slidingFrame = (SlidingFrameLayout) LayoutInflater.from(this).inflate(R.layout.sc_activity_sliding_back, null);
		slidingFrame.setContentView(content);
		decor.addView(slidingFrame);
		slidingFrame.setShadowDrawable(R.drawable.sc_shadow_left);
		slidingFrame.setShadowWidthRes(R.dimen.sc_shadow_width);
		slidingFrame.setSlidingListener(this);
		slidingFrame.setFadeDegree(0.33f);
		slidingFrame.setSlidingEnable(slidingEnabled);
		slidingFrame.setNextSlidingActionEnable(nextSlidingEnabled);
		slidingFrame.setInitialized(slideAnimEnabled);
		// The behind view comes from the current top of the activity stack, and is skipped when
		// that is none or this activity itself.
		if (useBehindView) {
			BaseActivity last = ActivityStack.getInstance().getCurrent();
			if (last != null && last != this) {
				slidingFrame.setBehindView(last.getWindow().getDecorView().getRootView());
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		initFragmentManager();
		super.onCreate(savedInstanceState);
		// With the slide animation on, the activity enters from the right; without it,
		// initActivity runs here and the transition is suppressed.
		if (slideAnimEnabled) {
			overridePendingTransition(R.anim.sc_slide_in_from_right, R.anim.sc_slide_out_to_left_a);
		} else {
			initActivity(savedInstanceState);
			overridePendingTransition(0, 0);
		}
	}

	public void applyPowerState(boolean state) {
		if (slidingFrame != null) {
			slidingFrame.setNextSlidingActionEnable(state);
		}
		nextSlidingEnabled = state;
	}

	public void notifyCallback(boolean state) {
		if (slidingFrame != null) {
			slidingFrame.setSlidingEnable(state);
		}
		slidingEnabled = state;
	}

	/**
	 * One flag sets both values, so enabling the slide-in animation also makes finish() skip the
	 * slide-out scroll.
	 */
	public void setSlideAnimEnabled(boolean slideAnimEnabled) {
		this.slideAnimEnabled = slideAnimEnabled;
		slideOutOnFinish = slideAnimEnabled;
	}

	public void setUseBehindView(boolean useBehindView) {
		this.useBehindView = useBehindView;
	}

	@Override
	public View findViewById(int id) {
		View view = super.findViewById(id);
		if (view == null && slidingFrame != null) return slidingFrame.findViewById(id);
		return view;
	}

	private int hideRetries;

	@Override
	protected void onResume() {
		super.onResume();
		try {
			InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			// Each hideSoftInput call decrements first, so values 3, 2, 1 and 0 proceed and -1
			// stops. That gives four attempts, or at most three retries 100 ms apart.
			hideRetries = 4;
			hideSoftInput(manager);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	// 输入法仍绑定在其他窗口时延迟重试，次数有限
	private void hideSoftInput(InputMethodManager manager) {
		hideRetries--;
		if (hideRetries <= -1) {
			return;
		}
		IBinder binder = InputMethodReflector.getServedWindowToken(manager);
		if (binder == null || slidingFrame == null) {
			AppUtils.hideSoftInput(this);
			return;
		}

		// A served token equal to the frame's window token means the keyboard belongs to this
		// window, so it is hidden directly.
		if (binder == slidingFrame.getWindowToken()) {
			manager.hideSoftInputFromWindow(binder, 0);
			return;
		}

		slidingFrame.postDelayed(new HideKeyboardTask(this, manager), 100L);
	}

	private class HideKeyboardTask implements Runnable {

		final SlidingBackActivity activity;
		final InputMethodManager inputManager;

		HideKeyboardTask(SlidingBackActivity activity, InputMethodManager manager) {
			this.activity = activity;
			this.inputManager = manager;
		}

		@Override
		public void run() {
			activity.hideSoftInput(this.inputManager);
		}
	}
}
