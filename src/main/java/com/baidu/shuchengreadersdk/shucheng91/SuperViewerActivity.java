/*
 * Serves as a base activity for viewer screens, owning an ImageCache for its lifetime and applying
 * reading brightness. onResume either forces full brightness or saves auto brightness and applies
 * the system or reader setting, and onPause restores auto brightness.
 */
package com.baidu.shuchengreadersdk.shucheng91;

import android.content.Context;
import android.os.Bundle;

import com.baidu.shuchengreadersdk.shucheng.ui.frame.SlidingBackActivity;
import com.baidu.shuchengreadersdk.shucheng91.common.loader.ImageCache;
import com.baidu.shuchengreadersdk.shucheng91.common.BrightnessUtils;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;
import com.baidu.shuchengreadersdk.shucheng91.setting.power.SavePower;

public abstract class SuperViewerActivity extends SlidingBackActivity {

	protected ImageCache drawablePullover;

	public SuperViewerActivity() {
		super();
		notifyCallback(false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The cache is created in onCreate and torn down in onDestroy, so getDrawablePullover
		// returns null before creation and after destruction.
		drawablePullover = new ImageCache();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (ReaderSettings.getInstance().isMaxBrightness()) {
			BrightnessUtils.setReaderBrightness(this, 255);
		} else {
			// onPause restores this saved auto brightness only when isMaxBrightness is still false
			// at that point.
			BrightnessUtils.saveAutoBrightness();
			SavePower.getModeSet().setScreenMode(SavePower.getBrightnessMode((Context) this));
			// In system mode SavePower is reset and the system brightness restored, and in any
			// other mode the reader's stored brightness is applied.
			if (settings.getPowerMode() == SavePower.MODE_SYSTEM) {
				SavePower.getInstance().reset();
				SavePower.restoreSystemBrightness(this);
			} else {
				SavePower.setBrightness(this, ReaderSettings.getInstance().getBrightness());
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (!ReaderSettings.getInstance().isMaxBrightness()) {
			BrightnessUtils.restoreAutoBrightness();
		}
	}

	public ImageCache getDrawablePullover() {
		return drawablePullover;
	}

	@Override
	protected void onDestroy() {
		if (drawablePullover != null) {
			drawablePullover.clearViewHolders();
			drawablePullover.clearCache();
			drawablePullover.cancelAll();
			drawablePullover = null;
		}
		super.onDestroy();
	}

}
