/*
 * Payment order record passed between processes by Parcel and also serialisable through
 * Externalizable. Both paths write orderId, productName, amount and extraData in that order. Each
 * reader must read them back in that same order.
 */
package com.baidu.shuchengsdk.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * 支付
 */
public class PayOrderInfo implements Parcelable, Externalizable {

    /**
     * 订单号
     */
    public String orderId;

    /**
     * 支付金额
     */
    public double amount;

    /**
     * 商品名称
     */
    public String productName;

    /**
     * 预留字段
     */
    public String extraData;

    /**
     * Public no-argument constructor, which Externalizable needs in order to rebuild instances
     * before readExternal.
     */
    public PayOrderInfo() {
    }

    /**
     * The field order must match writeToParcel: amount comes third here, not second as it is
     * declared.
     */
    protected PayOrderInfo(Parcel in) {
        orderId = in.readString();
        productName = in.readString();
        amount = in.readDouble();
        extraData = in.readString();
    }

    public static final Creator<PayOrderInfo> CREATOR = new PayOrderInfoCreator();

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(orderId);

        dest.writeString(productName);

        dest.writeDouble(amount);

        dest.writeString(extraData);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeObject(orderId);
        out.writeObject(productName);
        // amount is autoboxed to Double here, and readExternal unboxes it back.
        out.writeObject(amount);
        out.writeObject(extraData);
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        orderId = (String) in.readObject();
        productName = (String) in.readObject();
        amount = (Double) in.readObject();
        extraData = (String) in.readObject();
    }
}
