/*
 * Payment callback: onConfirm must be implemented, while onCancel does nothing by default.
 */
package com.baidu.shuchengreadersdk.shucheng91.payment;

public abstract class PaymentCallback {
    public void onCancel() {
        // empty by default
    }

    public abstract void onConfirm();
}
