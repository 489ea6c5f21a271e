/*
 * Carries reader mode settings across a Parcel by packing them into one Bundle under string keys.
 * The Parcel constructor reads the same keys back, so a renamed key must change in both places.
 */
package com.baidu.shuchengreadersdk.shucheng91.setting;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class ModeSet implements Parcelable {
	public static final Creator<ModeSet> CREATOR = new ModeSetCreator();

	int screenLight = 0;

	int screenMode;

	boolean wifi = true;

	boolean locByGps = false;

	boolean locByNet = false;

	public int getScreenLight() {
		return screenLight;
	}

	public void setScreenLight(int screenLight) {
		this.screenLight = screenLight;
	}

	public void setScreenMode(int mode) {
		screenMode = mode;
	}

	public boolean isWifi() {
		return wifi;
	}

	public void setWifi(boolean wifi) {
		this.wifi = wifi;
	}

	public boolean isLocByGps() {
		return locByGps;
	}

	public boolean isLocByNet() {
		return locByNet;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		Bundle b = new Bundle();

		// Only these four fields are written; screenMode is not, so an unparcelled copy keeps its
		// default of 0.
		b.putInt("screenLight", screenLight);
		b.putBoolean("isWIFI", wifi);
		b.putBoolean("isLocByGPS", locByGps);
		b.putBoolean("isLocByNet", locByNet);

		dest.writeBundle(b);
	}

	public ModeSet() {

	}

	public ModeSet(Parcel p) {
		Bundle b = p.readBundle();
		// A key missing from the Bundle reads back as 0 or false.
		screenLight = b.getInt("screenLight");
		wifi = b.getBoolean("isWIFI");
		locByGps = b.getBoolean("isLocByGPS");
		locByNet = b.getBoolean("isLocByNet");
	}

}
