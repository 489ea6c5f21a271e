/*
 * Stand-in for the live SDK's share callback (no registry serves the SDK). The host app shares a room or page for the SDK.
 */
package com.bralefen.sdk.hjbase.env;

import android.app.Activity;
import android.os.Bundle;

public interface ShareActionCallback {
    void onCustomShare(Activity activity, Bundle bundle, PartnerResultCallback<Object> callback);

    void onCustomH5Share(Activity activity, Bundle bundle, PartnerResultCallback<Object> callback);
}
