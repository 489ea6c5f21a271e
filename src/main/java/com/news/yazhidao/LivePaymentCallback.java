/*
 * Payment hook for the live-play SDK. It waits one second on the calling thread, then reports
 * success with the same order id; the amount is not used.
 */
package com.news.yazhidao;

import com.bralefen.sdk.hjbase.env.PartnerPaymentCallback;
import com.bralefen.sdk.hjbase.env.PartnerResultCallback;
import com.news.sdk.util.Logger2;

class LivePaymentCallback implements PartnerPaymentCallback {
    final LiveManager outer;

    LivePaymentCallback(LiveManager outer) {
        this.outer = outer;
    }

    @Override
    public void onPartnerPayment(float money, String orderId, PartnerResultCallback<String> partnerResultCallback) {
        Logger2.verbose("LiveManager", "充值余额不足,模拟调用第三方充值");
        try {
            Thread.sleep(1000);
            partnerResultCallback.onSuccess(orderId);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
