/*
 * Stand-in for the live SDK's partner login callback (no registry serves the SDK). The host app signs the user in and hears the SDK's login outcome.
 */
package com.bralefen.sdk.hjbase.env;

import android.app.Activity;

public interface PartnerLoginCallback {
    void onPartnerLoginRequest(Activity activity, PartnerResultCallback<Boolean> callback);

    /** channel and rank to show first, and the live uid. */
    void onPartnerLoginSuccess(String channel, String rank, String uid);

    void onPartnerLoginFail(String errno, String message);

    String getPartnerId();

    String getPartnerToken();
}
