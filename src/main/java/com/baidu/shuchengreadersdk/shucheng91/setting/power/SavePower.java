/*
 * Keeps one process-wide brightness schedule: a day and a night hour range with their own levels,
 * plus a power-save level and a custom level, saved in the "myPowerSetParams" preferences.
 * updateMode picks the mode from the current hour unless power saving has locked it to 3.
 * applyMode sets the matching brightness only when that mode differs from the last one apply
 * recorded. A ModeSet snapshot of the system brightness and Wi-Fi state, taken at first use, is
 * what mode 2 and restore return to. Screen-on and battery receivers, one registered at a time,
 * reapply the mode when those events arrive.
 */
package com.baidu.shuchengreadersdk.shucheng91.setting.power;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Settings;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.shucheng91.common.BrightnessUtils;
import com.baidu.shuchengreadersdk.shucheng91.setting.ModeSet;
import com.nd.android.pandareaderlib.util.Logger2;

import java.util.Date;

public class SavePower implements Parcelable {
	public static int MODE_DAY = 0;

	public static int MODE_NIGHT = 1;

	/** Power saving, kept as currentMode 3; also the value of ReaderSettings' power-save setting. */
	public static final int MODE_SAVE_POWER = 3;

	public static final int POWER_SAVE_ON = MODE_SAVE_POWER;

	/** ReaderSettings.getPowerMode() while the system brightness is followed. */
	public static final int MODE_SYSTEM = 1;

	public static final int AUTO_BRIGHTNESS_MODE = MODE_SYSTEM;

	/** Messages to the activities' power handlers, which reapply the mode on any of them. */
	public static final int MSG_SAVE_POWER = 1;

	public static final int MSG_UPDATE = 2;

	public static final int MSG_REFRESH = 3;

	/** 根据具体情况的读取 */
	private static String[] prefKeys = new String[] { "p0", "p1", "p2", "p3",
			"p4", "p5", "p6", "p7", "p8", "p9", "p10", "p11", "p12" };

	/**
	 * Guards the lazy creation of instance.
	 */
	private static Object lock = new Object();

	/**
	 * Volatile, so an instance built under the lock is fully visible to other threads; restore
	 * sets it back to null so the next getInstance reloads from preferences.
	 */
	volatile static SavePower instance = null;

	/**
	 * Hours run from 0 to 23. The end hour is exclusive, and a start after the end wraps past
	 * midnight, as the night defaults of 18 to 8 do.
	 */
	private int dayStartHour = 8;

	private int dayEndHour = 18;

	private int dayScreenLight = 0x3f;

	private int nightStartHour = 18;

	private int nightEndHour = 8;

	private int nightScreenLight = 0x60;

	private int powerSaveLight = 0x38;

	private int customLight = 0x38;

	private boolean enabled = true;

	private boolean flagM = false;

	private boolean flagN = false;

	private int reservedMode = 0;

	private int currentMode = 2; // (0 白天, 1 夜间, 2不改变当前状态, 3 省电模式)

	/**
	 * Mode recorded by the last apply(). It starts at 2 like currentMode, so nothing is applied
	 * until the mode changes; reset sets it to -1 so the next apply always acts.
	 */
	private int lastMode = 2;

	/**
	 * 亮度屏服务 Handler
	 */
	private static Handler handler = new PowerHandler();

	/**
	 * Reads the saved parameters, so a new instance reflects the last saveParams.
	 */
	private SavePower() {
		init();
	}

	/**
	 * Takes the lock on every call, not only the first.
	 */
	public static SavePower getInstance() {
		synchronized (lock) {
			if (instance == null) {
				instance = new SavePower();
			}
		}
		return instance;
	}

	/**
	 * 初始化亮度 服务数据是否关闭等
	 * 
	 */
	public void init() {
		Logger2.info("init");
		loadParams();
	}

	/**
	 * 恢复亮度
	 * 
	 * @param activity
	 * @param backgoundOn
	 * @param continuousOn
	 */
	public void restore(Activity activity, boolean backgoundOn,
			boolean continuousOn) {
		// Puts back the ModeSet snapshot: brightness only when backgoundOn, and Wi-Fi only in the
		// off direction, since applyWifi(true) changes nothing. It then passes the GPS and network
		// flags to the day and night hooks, which are empty.
		if (backgoundOn) {
			Logger2.debug("$$  restoreSystemLightValue:"
					+ getModeSet().getScreenLight());
			applyBrightness(activity, getModeSet().getScreenLight());
		}
		applyWifi(ApplicationInit.appContext, getModeSet().isWifi());
		onDayModeChanged(getModeSet().isLocByGps());
		onNightModeChanged(getModeSet().isLocByNet());
		// Dropping the instance makes the next getInstance build a fresh one from preferences.
		instance = null;
	}

	// --------------------------------------------------------------------------------------

	/**
	 * 读取配置参数
	 */
	private void loadParams() {
		// Keys p0 to p7 hold the hours and levels and p10 to p12 the flags; saveParams must use
		// the same mapping.
		SharedPreferences sp = ApplicationInit.appContext.getSharedPreferences(
				"myPowerSetParams", Context.MODE_PRIVATE);
		// The defaults match the field initializers, so missing keys give the same values as an
		// install that never saved.
		dayStartHour = sp.getInt(prefKeys[0], 8);
		dayEndHour = sp.getInt(prefKeys[1], 18);
		dayScreenLight = sp.getInt(prefKeys[2], 0x3f);
		nightStartHour = sp.getInt(prefKeys[3], 18);
		nightEndHour = sp.getInt(prefKeys[4], 8);
		nightScreenLight = sp.getInt(prefKeys[5], 0x60);
		powerSaveLight = sp.getInt(prefKeys[6], 0x38);
		customLight = sp.getInt(prefKeys[7], 0x38);
		enabled = sp.getBoolean(prefKeys[10], true);
		flagM = sp.getBoolean(prefKeys[11], false);
		flagN = sp.getBoolean(prefKeys[12], false);
	}

	/**
	 * Setters change only memory; nothing is saved until this runs, and commit writes
	 * synchronously.
	 */
	public void saveParams() {
		SharedPreferences.Editor editor =
				ApplicationInit.appContext.getSharedPreferences(
						"myPowerSetParams", Context.MODE_PRIVATE).edit();
		editor.putInt(prefKeys[0], dayStartHour);
		editor.putInt(prefKeys[1], dayEndHour);
		editor.putInt(prefKeys[2], dayScreenLight);
		editor.putInt(prefKeys[3], nightStartHour);

		editor.putInt(prefKeys[4], nightEndHour);
		editor.putInt(prefKeys[5], nightScreenLight);
		editor.putInt(prefKeys[6], powerSaveLight);
		editor.putInt(prefKeys[7], customLight);
		editor.putBoolean(prefKeys[10], enabled);
		editor.putBoolean(prefKeys[11], flagM);
		editor.putBoolean(prefKeys[12], flagN);
		editor.commit();
	}

	// --------------------------------------------------------------------------------------

	public int getDayScreenLight() {
		return dayScreenLight;
	}

	public void setDayScreenLight(int dayScreenLight) {
		this.dayScreenLight = dayScreenLight;
	}

	public int getNightScreenLight() {
		return nightScreenLight;
	}

	public void setNightScreenLight(int nightScreenLight) {
		this.nightScreenLight = nightScreenLight;
	}

	public int getPowerSaveLight() {
		return powerSaveLight;
	}

	public void setPowerSaveLight(int powerSaveLight) {
		this.powerSaveLight = powerSaveLight;
	}

	/**
	 * Also applies the level at once; applyMode sets every mode's level through here.
	 */
	public void setCustomLight(Activity activity, int customLight) {
		this.customLight = customLight;
		applyBrightness(activity, customLight);
	}

	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * Turning this off also switches Wi-Fi off if it is on, and returns the result of that;
	 * turning it on leaves Wi-Fi alone and returns true.
	 */
	public boolean setEnabled(Context context, boolean enabled) {
		this.enabled = enabled;
		return applyWifi(context, enabled);
	}

	// --------------------------------------------------------------------------------------

	public static int getScreenBrightness(Context context) {
		// Returns -1 when the system value can't be read; the error is logged.
		int screenBrightness = -1;
		try {
			screenBrightness =
					Settings.System.getInt(context.getContentResolver(),
							Settings.System.SCREEN_BRIGHTNESS);
		} catch (Exception e) {
			Logger2.error(e);
		}

		return screenBrightness;
	}

	public static void setBrightness(Activity activity, int brightness) {
		BrightnessUtils.setWindowBrightness(activity, brightness);
	}

	public static void applyBrightness(Activity activity, int brightness) {
		BrightnessUtils.setReaderBrightness(activity, brightness);
	}

	/**
	 * Drops any queued 1120 message so an older posted level can't land after this one, then
	 * applies the new level immediately.
	 */
	public static void applyBrightnessDelayed(Activity activity, int brightness) {
		if (handler != null && handler.hasMessages(1120)) {
			handler.removeMessages(1120);
		}
		applyBrightness(activity, brightness);
	}

	public static boolean isWifiEnabled2(Context context) {
		WifiManager wifiManager =
				(WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		return wifiManager.isWifiEnabled();
	}

	/**
	 * Only ever switches Wi-Fi off: true returns true with no change, and false disables Wi-Fi
	 * only when it is on.
	 */
	public boolean applyWifi(Context context, boolean wifi) {
		Logger2.info("wifi" + wifi);
		WifiManager wifiManager =
				(WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		if (wifi) {
			return true;
		} else {
			if (wifiManager.isWifiEnabled()) {
				return wifiManager.setWifiEnabled(wifi);
			} else {
				return true;
			}
		}

	}

	// --------------------------------------------------------------------------------------

	public void onDayModeChanged(boolean enabled) {
	}

	public void onNightModeChanged(boolean enabled) {
	}

	/**
	 * A half-open range that wraps when end is not above begin. With 8 and 18, hour 8 is in and 18
	 * is out; with 18 and 8, hours 20 and 3 are in and 12 is out; equal bounds take in every hour.
	 */
	private boolean isInRange(int begin, int end, int param) {
		if (end > begin) {
			return param >= begin && param < end;
		}
		return param >= begin || param < end;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Only the two hour ranges and the day and night levels are written; every other field of the
	 * rebuilt copy keeps its initializer value.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		Bundle b = new Bundle();
		b.putInt("dayStartHour", dayStartHour);
		b.putInt("dayEndHour", dayEndHour);
		b.putInt("nightStartHour", nightStartHour);
		b.putInt("nightEndHour", nightEndHour);
		b.putInt("dayScreenLight", dayScreenLight);
		b.putInt("nightScreenLight", nightScreenLight);
		dest.writeBundle(b);
	}

	public static final Parcelable.Creator CREATOR = new PowerCreator();

	/**
	 * Does not call init, so a parcelled copy never reads preferences.
	 */
	SavePower(Parcel src) {
		Bundle b = src.readBundle();
		dayStartHour = b.getInt("dayStartHour");
		dayEndHour = b.getInt("dayEndHour");
		nightStartHour = b.getInt("nightStartHour");
		nightEndHour = b.getInt("nightEndHour");
		dayScreenLight = b.getInt("dayScreenLight");
		nightScreenLight = b.getInt("nightScreenLight");
	}

	/**
	 * Mode 3 stays until unlockAndUpdateMode runs, because updateMode leaves it alone.
	 */
	public void lockMode() {
		currentMode = 3;
	}

	/**
	 * Leaves power saving by choosing from the hour. Day is tried before night, so overlapping
	 * ranges count as day, and an hour in neither range gives 2. With the defaults, hour 18 is
	 * past the day end and becomes night.
	 */
	public void unlockAndUpdateMode() {
		if (currentMode == 3) {
			if (isInRange(dayStartHour, dayEndHour,
					new Date(System.currentTimeMillis()).getHours())) {
				currentMode = 0;
			} else if (isInRange(nightStartHour, nightEndHour,
					new Date(System.currentTimeMillis()).getHours())) {
				currentMode = 1;
			} else {
				currentMode = 2;
			}
		}
	}

	/**
	 * Makes the same choice as unlockAndUpdateMode, but only when the mode is not locked to 3; it
	 * uses the device's local hour.
	 */
	public void updateMode() {
		if (currentMode != 3) {
			if (isInRange(dayStartHour, dayEndHour,
					new Date(System.currentTimeMillis()).getHours())) {
				currentMode = 0;
			} else if (isInRange(nightStartHour, nightEndHour,
					new Date(System.currentTimeMillis()).getHours())) {
				currentMode = 1;
			} else {
				currentMode = 2;
			}
		}
	}

	private static ModeSet modeSet;

	/**
	 * First use snapshots the system brightness and Wi-Fi state. Later system changes do not
	 * update it unless setModeSet or setBrightness(int) replaces the value.
	 */
	public static ModeSet getModeSet() {
		if (modeSet == null) {
			synchronized (SavePower.class) {
				if (modeSet == null) {
					modeSet = new ModeSet();
					modeSet.setScreenLight(getScreenBrightness(ApplicationInit.appContext));
					modeSet.setWifi(isWifiEnabled2(ApplicationInit.appContext));
				}
			}
		}
		return modeSet;
	}

	public static void setModeSet(ModeSet ms) {
		SavePower.modeSet = ms;
	}

	/**
	 * Does nothing when currentMode equals lastMode, and does not record lastMode itself, so
	 * callers other than apply() reapply the level every time. Mode 2 sets the snapshot
	 * brightness.
	 */
	public void applyMode(Activity activity) {
		if (lastMode != currentMode) {
			switch (currentMode) {
			case 0:
				setCustomLight(activity, dayScreenLight);
				break;
			case 1:
				setCustomLight(activity, nightScreenLight);
				break;
			case 2:
				setCustomLight(activity, getModeSet().getScreenLight());
				break;
			case 3:
				setCustomLight(activity, powerSaveLight);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Clears queued 1120 messages before applying, as applyBrightnessDelayed does; the singleton
	 * is created here if needed.
	 */
	public static void applyModeNow(Activity activity) {
		if (handler != null) {
			if (handler.hasMessages(1120)) {
				handler.removeMessages(1120);
			}
			getInstance().applyMode(activity);
		}
	}

	/**
	 * Recomputes from the hour first, so the result can change between calls.
	 */
	public int getCurrentMode() {
		updateMode();
		return currentMode;
	}

	/** Forgets the last applied mode and reloads the parameters, so the next apply takes effect. */
	public void reset() {
		loadParams();
		lastMode = -1;
	}

	public void refresh() {
		updateMode();
	}

	/** Recomputes the mode from the hour and applies it. */
	public void apply(Activity activity) {
		updateMode();
		applyMode(activity);
		// Recorded after applying, so a second apply in the same mode does nothing.
		lastMode = currentMode;
	}

	public void apply(Activity activity, boolean enabled) {
		if (enabled) {
			apply(activity);
		}
	}

	/** Keeps the system brightness to go back to. */
	public void setBrightness(int brightness) {
		getModeSet().setScreenLight(brightness);
	}

	/** Settings.System.SCREEN_BRIGHTNESS_MODE, or -1 if it can't be read. */
	public static int getBrightnessMode(Context context) {
		try {
			return Settings.System.getInt(context.getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS_MODE);
		} catch (Exception e) {
			Logger2.error(e);
			return -1;
		}
	}

	/** Lets the window follow the system brightness again. */
	public static void applyAutoBrightness(Activity activity) {
		BrightnessUtils.setWindowBrightness(activity, -1);
	}

	public static void restoreSystemBrightness(Activity activity) {
		applyAutoBrightness(activity);
	}

	/** Enters power saving again, as a low battery does. */
	public void resumeSavePower() {
		lockMode();
	}

	private static BroadcastReceiver powerReceiver;

	/** One receiver for the process, on the application context; a new one replaces the last. */
	private static synchronized void listen(BroadcastReceiver receiver, String action) {
		Context context = ApplicationInit.appContext;
		// Unregister failures are logged, and the new receiver is still registered.
		if (powerReceiver != null) {
			try {
				context.unregisterReceiver(powerReceiver);
			} catch (Exception e) {
				Logger2.error(e);
			}
		}
		// Keeping only one reference means registerScreenReceiver and initBatteryListener replace
		// each other's receiver.
		powerReceiver = receiver;
		context.registerReceiver(receiver, new IntentFilter(action));
	}

	/** Reapplies the saving brightness each time the screen comes on. */
	public static void registerScreenReceiver(final Activity activity) {
		// The receiver holds on to the activity until another receiver replaces it.
		listen(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
					getInstance().applyMode(activity);
				}
			}
		}, Intent.ACTION_SCREEN_ON);
	}

	/** Saves power while the battery is below level percent, and stops when it is back above. */
	public static void initBatteryListener(final Activity activity, final int level) {
		// ACTION_BATTERY_CHANGED is sticky, so registering delivers the current battery state
		// right away.
		listen(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// A missing level extra counts as 100. With level 20, a reading of 15 locks mode 3
				// and applies the power-save level; a reading of 25 unlocks and applies the mode
				// for the hour.
				if (intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 100) < level) {
					getInstance().lockMode();
				} else {
					getInstance().unlockAndUpdateMode();
				}
				// Runs on every battery broadcast, but applyMode acts only when the mode differs
				// from lastMode.
				getInstance().applyMode(activity);
			}
		}, Intent.ACTION_BATTERY_CHANGED);
	}
}
