/*
 * Sets or clears FLAG_KEEP_SCREEN_ON on one activity's window from the stored keep-screen option
 * and a runtime keep-on flag. The flag goes on when the option is 3 or the runtime flag is set.
 */
package com.baidu.shuchengreadersdk.shucheng91.setting.power;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import java.util.concurrent.atomic.AtomicBoolean;

public class ScreenLock {
	private int keepScreenOnMode;

	private AtomicBoolean screenOnFlag;

	private Activity activity;

	public ScreenLock(Activity activity) {
		super();
		this.activity = activity;
		init();
	}

	private void init() {
		keepScreenOnMode = PowerHelper.getKeepScreenOn();

		screenOnFlag = new AtomicBoolean(false);

		applyWindowFlags();
	}

	public void setKeepOn(boolean keepOn) {
		if (screenOnFlag != null) {
			boolean expectVal = !keepOn;
			// The swap succeeds only when the value really changes, so repeated calls with the
			// same value leave the window alone.
			if (screenOnFlag.compareAndSet(expectVal, keepOn)) {
				applyWindowFlags();
			}
		}
	}

	public void refresh() {
		// Rereads the stored option and touches the window only when it differs from the cached
		// one.
		if (keepScreenOnMode != PowerHelper.getKeepScreenOn()) {
			keepScreenOnMode = PowerHelper.getKeepScreenOn();
			applyWindowFlags();
		}
	}

	private synchronized void applyWindowFlags() {
		if (activity == null) {
			return;
		}
		if (PowerHelper.shouldKeepScreenOn(screenOnFlag != null
				&& screenOnFlag.get())) {
			Window win = activity.getWindow();
			if (win != null) {
				win.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			}
		} else {
			Window win = activity.getWindow();
			if (win != null) {
				win.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			}
		}
	}
}
