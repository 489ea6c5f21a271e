/*
 * Parcelable creator for PayOrderInfo: it rebuilds one from a Parcel through its Parcel
 * constructor and makes arrays of the type.
 */
package com.baidu.shuchengsdk.api;

import android.os.Parcel;
import android.os.Parcelable;

class PayOrderInfoCreator implements Parcelable.Creator<PayOrderInfo> {
    @Override
    public PayOrderInfo createFromParcel(Parcel in) {
        return new PayOrderInfo(in);
    }

    @Override
    public PayOrderInfo[] newArray(int size) {
        return new PayOrderInfo[size];
    }
}
