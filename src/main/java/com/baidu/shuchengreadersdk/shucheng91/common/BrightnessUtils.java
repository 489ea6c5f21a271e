/*
 * Switches screen brightness between the reader's own level and the system's by toggling the
 * system auto-brightness mode and setting per-window brightness. applyPowerMode drives the switch.
 * One branch records the system auto mode and applies the reader's chosen brightness through
 * SavePower; the other resets the reader's background alpha and restores the recorded auto mode.
 * autoBrightness is the state shared between saveAutoBrightness and restoreAutoBrightness, so a
 * save must come before a restore to have any effect.
 */
package com.baidu.shuchengreadersdk.shucheng91.common;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.view.WindowManager;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;
import com.baidu.shuchengreadersdk.shucheng91.setting.power.SavePower;
import com.nd.android.pandareaderlib.util.Logger2;

public class BrightnessUtils {

	/**
	 * Auto mode as recorded by the last saveAutoBrightness call; false until then.
	 */
	private static boolean autoBrightness;

	public static void saveAutoBrightness() {
		autoBrightness = isAutoBrightnessEnabled();
		Logger2.debug("-- system auto brightness:" + autoBrightness + " --");
	}

	public static void restoreAutoBrightness() {
		// Only a recorded true is written back. A recorded false leaves the system mode untouched.
		if (autoBrightness != false) {
			setAutoBrightness(autoBrightness);
		}
		Logger2.debug("-- system auto brightness:" + autoBrightness + " --");
	}

	public static boolean isAutoBrightnessEnabled() {
		boolean autoBrightness = true;
		try {
			// Mode 1 means automatic. Any other value, or a failed read, counts as off.
			if (Settings.System.getInt(ApplicationInit.appContext
					.getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS_MODE) != 1) {
				autoBrightness = false;
			}
		} catch (Exception e) {
			Logger2.error(e);
			autoBrightness = false;
		}
		return autoBrightness;
	}

	public static float brightnessToFloat(int brightness, boolean isUseScale) {
		// -1 passes through unchanged; as a window's screenBrightness it means no override.
		if (brightness == -1) {
			return -1;
		}
		if (brightness > 255) {
			brightness = 255;
		} else if (brightness < 0) {
			brightness = 0;
		}
		// For example, 128 maps to 0.502 and 5 maps to 0.0196. On devices without a scale floor,
		// 0.0196 is raised to 0.04; otherwise it is raised to the device floor, and isUseScale
		// then maps the value through the device scale.
		float f = brightness / 255.0F;
		if (DeviceAdapter.getInstance().getSupportsScale()) {
			if (f < DeviceAdapter.getInstance().getScale()) {
				f = DeviceAdapter.getInstance().getScale();
			}
			if (isUseScale) {
				f = DeviceAdapter.getInstance().applyDeviceScale(f);
			}
		} else if (f < 0.04F) {
			f = 0.04F;
		}
		return f;
	}

	public static void setWindowBrightness(Activity activity, int brightness) {
		if (activity == null) {
			return;
		}
		try {
			WindowManager.LayoutParams lp = activity.getWindow()
					.getAttributes();
			float f = brightnessToFloat(brightness, false);

			lp.screenBrightness = f;
			activity.getWindow().setAttributes(lp);
		} catch (Exception ex) {
			Logger2.error(ex);
		}
	}

	public static void setReaderBrightness(Activity activity, int brightness) {
		try {
			if (activity == null || !(activity instanceof TextViewerActivity)) {
				return;
			}
			TextViewerActivity textActivity = (TextViewerActivity) activity;
			textActivity.setBackgroundAlpha(brightness);
		} catch (Exception ex) {
			Logger2.error(ex);
		}
	}

	public static void setAutoBrightness(boolean enabled) {
		try {

			// Writing the system setting can fail, for instance without permission to change
			// system settings. Failures are only logged.
			Settings.System.putInt(ApplicationInit.appContext
					.getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS_MODE,
					enabled ? Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
							: Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);

			// Observers of the brightness-mode setting are notified of the change.
			ApplicationInit.appContext.getContentResolver().notifyChange(
					Settings.System
							.getUriFor(Settings.System.SCREEN_BRIGHTNESS_MODE),
					null);
		} catch (Exception ex) {
			Logger2.error(ex);
		}
	}

	public static void  applyPowerMode(Activity activity, boolean isSavePower) {
		if (isSavePower) {
			setReaderBrightness(activity, 255);
			restoreAutoBrightness();
		} else {
			saveAutoBrightness();
			// The current system brightness is stored in SavePower before the reader's mode is
			// applied.
			int brightness = SavePower.getScreenBrightness((Context) activity);
			SavePower.getInstance().setBrightness(brightness);
			if (ReaderSettings.getInstance().getPowerMode() == SavePower.AUTO_BRIGHTNESS_MODE) {
				SavePower.getInstance().reset();
				SavePower.applyAutoBrightness(activity);
			} else {
				SavePower.applyBrightness(activity,
						ReaderSettings.getInstance().getBrightness());
			}
		}
	}
	

}
