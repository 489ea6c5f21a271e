/*
 * Parcelable creator for ModeSet: createFromParcel builds a ModeSet through its Parcel
 * constructor, and newArray returns an empty ModeSet array of the requested size.
 */
package com.baidu.shuchengreadersdk.shucheng91.setting;

import android.os.Parcel;
import android.os.Parcelable;

final class ModeSetCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel in) {
        return createModeSet(in);
    }
    @Override
    public Object[] newArray(int size) {
        return createModeSetArray(size);
    }
    public ModeSet createModeSet(Parcel in) {
        return new ModeSet(in);
    }

    public ModeSet[] createModeSetArray(int size) {
        return new ModeSet[size];
    }
}
