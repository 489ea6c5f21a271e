/*
 * Stand-in for the live SDK's room message callback (no registry serves the SDK). The room screen asks it for the host's own view.
 */
package com.bralefen.sdk.hjbase.partner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public interface PartnerLivePlayMessageCallback {
    void onCreateLivePlayChannel(PartnerInitInfo info, PartnerMsgChannel channel);

    void onGetSDKMessage(PartnerMessage message);

    void onDestroyChannel();

    View onGetPartnerCustomizedView(Activity activity, ViewGroup parent);

    void onCreateReplayChannel(PartnerInitInfo info, PartnerMsgChannel channel);
}
