/*
 * Parcelable creator for SavePower: it rebuilds an instance through the package-private Parcel
 * constructor and makes typed arrays of the requested size.
 */
package com.baidu.shuchengreadersdk.shucheng91.setting.power;

import android.os.Parcel;
import android.os.Parcelable;

final class PowerCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(Parcel src) {
		return newSavePower(src);
	}

	@Override
	public Object[] newArray(int size) {
		return newSavePowerArray(size);
	}

	public SavePower newSavePower(Parcel src) {
		return new SavePower(src);
	}

	public SavePower[] newSavePowerArray(int size) {
		return new SavePower[size];
	}
}
