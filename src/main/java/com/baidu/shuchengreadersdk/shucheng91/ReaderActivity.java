/*
 * Reader base activity that captures the device power state once per resume, applies a keep-awake
 * state over it while in front, and restores the captured state on pause. An AtomicBoolean marks
 * whether a capture is held, so a restore happens only after a successful capture and at most once
 * per capture. A ScreenLock is refreshed on each resume.
 */
package com.baidu.shuchengreadersdk.shucheng91;

import android.os.Bundle;

import com.baidu.shuchengreadersdk.shucheng91.setting.power.PowerHelper;
import com.baidu.shuchengreadersdk.shucheng91.setting.power.ScreenLock;
import com.nd.android.pandareaderlib.util.Logger2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 阅读器页面Activity的基类
 * 
 */
public class ReaderActivity extends SuperViewerActivity {

	/**
	 * 定义是否保存成功
	 */
	private AtomicBoolean powerHeld;

	private ScreenLock screenLock;

	/**
	 * 保存电源状态
	 */
	private int savedPowerState;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		powerHeld = new AtomicBoolean(false);
		screenLock = new ScreenLock(this);
	}

	private void initFragmentManager() {
		try {
			// A second resume without a pause in between keeps the first captured state.
			if (powerHeld != null && powerHeld.compareAndSet(false, true)) {
				savedPowerState = PowerHelper.getPowerState(this);
			}
		} catch (Exception e) {
			if (powerHeld != null) {
				// After a failed capture the flag is cleared, so restorePowerLock and
				// releasePowerLock skip and the next resume tries again.
				powerHeld.compareAndSet(true, false);
			}
			Logger2.e(e);
		}
	}

	/**
	 * 恢复保存的电源状态
	 */
	private void releasePowerLock() {
		if (powerHeld != null && powerHeld.compareAndSet(true, false)) {
			PowerHelper.restorePowerState(this, savedPowerState);
		}

	}

	private void restorePowerLock() {
		if (powerHeld != null && powerHeld.get()) {
			PowerHelper.setPowerState(this, PowerHelper.getKeepAwakeState(), savedPowerState);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		initFragmentManager();
		restorePowerLock();

		if (screenLock != null) {
			screenLock.refresh();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		releasePowerLock();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 设置是否使用锁屏模式
	 * @param enable 是否启用
	 */
	public void setScreenLockEnabled(boolean enable) {
		if (screenLock != null) {
			screenLock.setKeepOn(enable);
		}

	}
}
