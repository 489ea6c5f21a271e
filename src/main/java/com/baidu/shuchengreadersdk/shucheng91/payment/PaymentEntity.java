/*
 * Declares the payment record that PaymentHandler reads and updates while buying a chapter. It
 * covers ids, names, price, pay mode, status, token and prompt strings. Because it extends
 * Parcelable, an implementation can travel in an Intent, which is how PurchaseHintActivity
 * receives it.
 */
package com.baidu.shuchengreadersdk.shucheng91.payment;

import android.os.Parcelable;

public interface PaymentEntity extends Parcelable {

    String getOrderId();

    /**
     * In SuperPaymentEntity this is the order id, or else the second "_" segment of the chapter
     * id.
     */
    String getResolvedId();

    long getNumericId();

    void setOrderId(String orderId);

    String getBookName();

    void setTitle(String title);

    String getChapterId();

    void setChapterId(String chapterId);

    String getPrice();

    void setPrice(String price);

    String getChapterName();

    void setChapterName(String chapterName);

    int getPayMode();

    void setPayMode(int payMode);

    String getPayUrl();

    void setPayUrl(String payUrl);

    int getStatus();

    void setStatus(int status);

    String getPayToken();

    void setPayToken(String payToken);

    int getCount();

    String getPayMessage();

    void setExtra(String extra);

    String getExtraInfo();

    void setRemark(String remark);

    String getCallbackInfo();

    void setCallbackUrl(String callbackUrl);

    String getSignature();

    void setDataSource(String dataSource);

    String getExtraData();

    void setPriority(int priority);

}
