/*
 * Live-room message callback for the live-play SDK. Channel creation, SDK messages, replay
 * channels and channel teardown are all ignored. The one active hook supplies a partner view,
 * inflated from liveplay_remote_layout, for the SDK to show in the room.
 */
package com.news.yazhidao;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralefen.sdk.hjbase.partner.PartnerInitInfo;
import com.bralefen.sdk.hjbase.partner.PartnerLivePlayMessageCallback;
import com.bralefen.sdk.hjbase.partner.PartnerMessage;
import com.bralefen.sdk.hjbase.partner.PartnerMsgChannel;
import com.news.up.R;

class LiveMessageCallback implements PartnerLivePlayMessageCallback {
    final LiveManager outer;

    LiveMessageCallback(LiveManager outer) {
        this.outer = outer;
    }

    @Override
    public void onCreateLivePlayChannel(PartnerInitInfo partnerInitInfo, PartnerMsgChannel partnerMsgChannel) {

    }

    @Override
    public void onGetSDKMessage(PartnerMessage partnerMessage) {

    }

    @Override
    public void onDestroyChannel() {

    }

    @Override
    public View onGetPartnerCustomizedView(Activity activity, ViewGroup viewGroup) {
        View customizedView = null;
        // Uses the given parent for layout parameters but does not attach the view (false),
        // leaving it to the caller to add.
        customizedView = LayoutInflater.from(activity).inflate(R.layout.liveplay_remote_layout, viewGroup, false);

        return customizedView;
    }

    @Override
    public void onCreateReplayChannel(PartnerInitInfo partnerInitInfo, PartnerMsgChannel partnerMsgChannel) {

    }
}
