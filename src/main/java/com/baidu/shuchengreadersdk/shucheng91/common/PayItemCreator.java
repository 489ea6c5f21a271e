/*
 * Parcelable creator that rebuilds a PayItem through its Parcel constructor and makes PayItem
 * arrays. The untyped interface methods delegate to the typed ones.
 */
package com.baidu.shuchengreadersdk.shucheng91.common;

import android.os.Parcel;
import android.os.Parcelable;

final class PayItemCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return createPayItem(parcel);
    }

    public PayItem createPayItem(Parcel parcel) {
        return new PayItem(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newPayItemArray(size);
    }

    public PayItem[] newPayItemArray(int size) {
        return new PayItem[size];
    }
}
