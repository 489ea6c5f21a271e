/*
 * A concrete payment record that keeps each value in a private field and copies it to and from a
 * Parcel; SuperPaymentEntity derives its ids from these getters. readFromParcel and writeToParcel
 * use one fixed order: eight strings, then pay mode, status and count, then five message strings.
 * Both sides must keep that order, or fields shift. Several setters write to differently named
 * fields: setExtra sets the pay message, setRemark the extra info, setCallbackUrl the callback
 * info and setDataSource the signature.
 */
package com.baidu.shuchengreadersdk.shucheng91.payment;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 实现了PaymentEntity接口的实体类，可通过Parcel传递
 */
public final class SimplePaymentEntity extends SuperPaymentEntity {

    private String orderId;
    private String bookName;

    private String title;
    private String chapterId;
    private String price;
    private String chapterName;
    /**
     * A new instance starts in mode 0; a parcel overwrites it.
     */
    private int payMode = 0;
    private String payUrl;
    private String payToken;
    private int status;
    /**
     * Has no setter here, so it stays 0 unless read from a parcel; PaymentHandler only prompts
     * when it is 0.
     */
    private int count;
    /**
     * Not written to the Parcel, so a copy rebuilt from an Intent is back at -1.
     */
    private int priority = -1;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public int getPayMode() {
        return payMode;
    }

    public void setPayMode(int payMode) {
        this.payMode = payMode;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPayToken() {
        return payToken;
    }

    public void setPayToken(String payToken) {
        this.payToken = payToken;
    }

    public int getCount() {
        return count;
    }

    public String getPayMessage() {
        return payMessage;
    }

    public void setExtra(String extra) {
        payMessage = extra;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setRemark(String remark) {
        extraInfo = remark;
    }

    public String getCallbackInfo() {
        return callbackInfo;
    }

    public void setCallbackUrl(String callbackUrl) {
        callbackInfo = callbackUrl;
    }

    public String getSignature() {
        return signature;
    }

    public void setDataSource(String dataSource) {
        signature = dataSource;
    }

    public String getExtraData() {
        return extraData;
    }

    private String payMessage;
    private String extraInfo;
    private String callbackInfo;
    private String signature;
    /**
     * Also has no setter here; when non-empty, PaymentHandler shows it in place of the built
     * alert.
     */
    private String extraData;


    public SimplePaymentEntity() {

    }

    /**
     * Rebuilds an entity by reading fields in exactly the order writeToParcel writes them.
     */
    public SimplePaymentEntity(Parcel in) {

        readFromParcel(in);
    }

    public void readFromParcel(Parcel in) {
        orderId = in.readString();
        bookName = in.readString();
        title = in.readString();
        chapterId = in.readString();
        price = in.readString();
        chapterName = in.readString();
        payUrl = in.readString();
        payToken = in.readString();
        // The three ints follow the eight strings; reading them earlier would misalign every later
        // field.
        payMode = in.readInt();
        status = in.readInt();
        count = in.readInt();

        payMessage = in.readString();
        extraInfo = in.readString();
        callbackInfo = in.readString();
        signature = in.readString();
        extraData = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags apply.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeString(bookName);
        dest.writeString(title);
        dest.writeString(chapterId);
        dest.writeString(price);
        dest.writeString(chapterName);
        dest.writeString(payUrl);
        dest.writeString(payToken);
        dest.writeInt(payMode);
        dest.writeInt(status);
        dest.writeInt(count);

        dest.writeString(payMessage);
        dest.writeString(extraInfo);
        dest.writeString(callbackInfo);
        dest.writeString(signature);
        dest.writeString(extraData);
    }

    @Override
    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * Parcelable needs this static CREATOR, for example so that getParcelableExtra can rebuild an
     * instance.
     */
    public static final Parcelable.Creator<SimplePaymentEntity> CREATOR = new SimplePaymentEntityCreator();
}
