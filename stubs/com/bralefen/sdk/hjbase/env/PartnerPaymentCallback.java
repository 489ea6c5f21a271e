/*
 * Stand-in for the live SDK's payment callback (no registry serves the SDK). The host app takes payment for a top-up; the SDK credits nothing itself.
 */
package com.bralefen.sdk.hjbase.env;

public interface PartnerPaymentCallback {
    void onPartnerPayment(float money, String orderId, PartnerResultCallback<String> callback);
}
