/*
 * Base class for a payment handler: pay records the caller's result listener, and the handler
 * later reports the outcome through onCallback, which forwards to that listener. Subclasses must
 * call super.pay so the listener is stored before any result is reported.
 */
package com.baidu.shuchengreadersdk.shucheng.api;

import android.content.Context;
import android.support.annotation.CallSuper;

import java.lang.ref.SoftReference;

public abstract class ISCPay {

    /**
     * Kept softly, so the listener may be collected by the time the result arrives.
     */
    private SoftReference<ICallback<PayOrderInfo>> iCallbackRef;

    /**
     * 付费
     *
     * @param context  当前页
     * @param callback 结果监听器
     */
    @CallSuper
    public void pay(Context context, PayOrderInfo info, ICallback<PayOrderInfo> callback) {
        iCallbackRef = new SoftReference<>(callback);
    }

    public void onCallback(int code, String message, PayOrderInfo data) {
        // If the listener has been collected, the result is dropped without notice.
        ICallback<PayOrderInfo> callback = iCallbackRef.get();
        if (callback != null) {
            callback.onCallback(code, message, data);
        }
    }
}
