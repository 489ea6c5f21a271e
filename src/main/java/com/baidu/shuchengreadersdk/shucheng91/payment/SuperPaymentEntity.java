/*
 * Derives ids for any entity from its order and chapter ids. getResolvedId prefers a non-empty
 * order id; otherwise it takes the second "_" segment of the chapter id, so "b_42" gives "42", and
 * it returns null when there is none. getNumericId passes that id to AppUtils.getLongSetting with
 * default -1.
 */
package com.baidu.shuchengreadersdk.shucheng91.payment;

import android.text.TextUtils;

import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;

public abstract class SuperPaymentEntity implements PaymentEntity {

    public String getResolvedId() {
        String innerOrderId = null;

        if (TextUtils.isEmpty(getOrderId())) {
            if (!TextUtils.isEmpty(getChapterId())) {
                String[] subIds = getChapterId().split("_");
                if (subIds != null && subIds.length > 1)
                    innerOrderId = subIds[1];
            }
        } else {
            innerOrderId = getOrderId();
        }
        return innerOrderId;
    }

    public long getNumericId() {
        return AppUtils.getLongSetting(getResolvedId(), -1L);
    }

}
