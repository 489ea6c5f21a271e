/*
 * Stores the reader's keep-screen option in the private "setting" preferences, and reads or writes
 * the system screen-off timeout. getPowerState and restorePowerState save and put back the system
 * timeout around the reader's own, which setScreenOffTimeoutOption chooses from the option.
 */
package com.baidu.shuchengreadersdk.shucheng91.setting.power;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.baidu.shucheng91.ApplicationInit;

public final class PowerHelper {
	/**
	 * Option 1 is used whenever nothing has been stored.
	 */
	public static int getDefaultKeepScreenOn() {
		return 1;
	}

	public static void applyDefaultKeepScreenOn() {
		setKeepScreenOn(getDefaultKeepScreenOn());
	}

	public static int getKeepScreenOn() {
		SharedPreferences preferences = ApplicationInit.appContext
				.getSharedPreferences("setting", Context.MODE_PRIVATE);
		return preferences.getInt("keep_screen_on", getDefaultKeepScreenOn());
	}

	public static void setKeepScreenOn(int value) {
		SharedPreferences preferences = ApplicationInit.appContext
				.getSharedPreferences("setting", Context.MODE_PRIVATE);
		final SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("keep_screen_on", value);
		// commit writes synchronously, so the value is on disk when this returns.
		editor.commit();
	}

	/**
	 * Option 1 maps to 300000 ms (five minutes) and option 2 to 900000 ms (fifteen minutes); any
	 * other option gets defaultTimeout unchanged.
	 */
	public static int getTimeoutForOption(int option, int defaultTimeout) {
		switch (option) {
		case 1:
			return 300000;
		case 2:
			return 900000;
		default:
			return defaultTimeout;
		}
	}

	public static void setScreenOffTimeoutOption(Context context, int option,
			int defaultTimeout) {
		if (context != null) {
			setScreenOffTimeout(context, getTimeoutForOption(option,
					defaultTimeout));
		}
	}

	/**
	 * True only when the stored option is 3 or the caller forces it.
	 */
	public static boolean shouldKeepScreenOn(boolean forceKeepScreenOn) {
		int type = getKeepScreenOn();
		if (type == 3 || forceKeepScreenOn) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Throws when the setting is missing; getPowerState turns that into -1.
	 */
	public static int getScreenOffTimeout(Context context)
			throws Settings.SettingNotFoundException {
		return Settings.System.getInt(context.getContentResolver(),
				Settings.System.SCREEN_OFF_TIMEOUT);
	}

	/**
	 * Writing a system setting needs the WRITE_SETTINGS permission.
	 */
	public static void setScreenOffTimeout(Context context, int timeout) {
		Settings.System.putInt(context.getContentResolver(),
				Settings.System.SCREEN_OFF_TIMEOUT, timeout);
	}

	/** The system screen-off timeout now, or -1 if it can't be read. */
	public static int getPowerState(Context context) {
		try {
			return getScreenOffTimeout(context);
		} catch (Exception e) {
			return -1;
		}
	}

	/** Puts back a timeout taken by getPowerState; -1 leaves the system setting alone. */
	public static void restorePowerState(Context context, int state) {
		// Zero is skipped as well as -1, since only positive timeouts are written back.
		if (state > 0) {
			setScreenOffTimeout(context, state);
		}
	}

	/** The reader's keep-awake option (see getTimeoutForOption). */
	public static int getKeepAwakeState() {
		return getKeepScreenOn();
	}

	/** Sets the screen-off timeout for a keep-awake option; other options keep defaultTimeout. */
	public static void setPowerState(Context context, int option, int defaultTimeout) {
		setScreenOffTimeoutOption(context, option, defaultTimeout);
	}
}
