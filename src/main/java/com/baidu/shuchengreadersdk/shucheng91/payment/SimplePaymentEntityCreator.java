/*
 * Parcelable creator for SimplePaymentEntity. The raw Creator methods delegate to typed helpers
 * that build an entity from the parcel or an array of the given size.
 */
package com.baidu.shuchengreadersdk.shucheng91.payment;

import android.os.Parcel;
import android.os.Parcelable;

final class SimplePaymentEntityCreator implements android.os.Parcelable.Creator {
   @Override
   public Object createFromParcel(Parcel parcel) {
      return this.createEntity(parcel);
   }

   @Override
   public Object[] newArray(int size) {
      return this.newEntityArray(size);
   }

   public SimplePaymentEntity createEntity(Parcel parcel) {
      return new SimplePaymentEntity(parcel);
   }

   public SimplePaymentEntity[] newEntityArray(int size) {
      return new SimplePaymentEntity[size];
   }
}
