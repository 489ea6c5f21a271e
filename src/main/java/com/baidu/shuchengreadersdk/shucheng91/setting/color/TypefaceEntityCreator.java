/*
 * Parcelable creator that rebuilds a TypefaceEntity through its Parcel constructor and allocates
 * typed arrays for unparcelling.
 */
package com.baidu.shuchengreadersdk.shucheng91.setting.color;

import android.os.Parcel;
import android.os.Parcelable;

final class TypefaceEntityCreator implements Parcelable.Creator<TypefaceEntity> {
    TypefaceEntityCreator() {
    }

    @Override
    public TypefaceEntity createFromParcel(Parcel source) {
        return new TypefaceEntity(source);
    }

    @Override
    public TypefaceEntity[] newArray(int size) {
        return new TypefaceEntity[size];
    }
}
