/*
 * Parcelable creator that rebuilds a ResultMessage through its Parcel constructor and makes
 * ResultMessage arrays. The untyped methods required by the interface delegate to the typed ones.
 */
package com.baidu.shuchengreadersdk.shucheng91.common;

import android.os.Parcel;
import android.os.Parcelable;

final class ResultMessageCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return createResultMessage(parcel);
    }

    public ResultMessage createResultMessage(Parcel parcel) {
        return new ResultMessage(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newResultMessageArray(size);
    }

    public ResultMessage[] newResultMessageArray(int size) {
        return new ResultMessage[size];
    }
}
