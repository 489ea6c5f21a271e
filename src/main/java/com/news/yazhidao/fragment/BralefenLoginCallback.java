/*
 * Bridges a partner SDK's login hooks to the app. When the SDK asks for a login, it opens the
 * app's own login through UserManager. When the SDK reports a success with a non-empty uid, it
 * copies the channel and rank into ZhiboFragment's static defaults. The failure hook and the
 * partner id and token getters only log.
 */
package com.news.yazhidao.fragment;

import android.app.Activity;
import android.text.TextUtils;

import com.bralefen.sdk.hjbase.env.PartnerLoginCallback;
import com.bralefen.sdk.hjbase.env.PartnerResultCallback;
import com.news.sdk.util.Logger2;
import com.news.yazhidao.manager.UserManager;

class BralefenLoginCallback implements PartnerLoginCallback {
    final ZhiboFragment fragment;

    BralefenLoginCallback(ZhiboFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPartnerLoginRequest(Activity activity, PartnerResultCallback<Boolean> partnerResultCallback) {
        Logger2.verbose("ZhiboFragment", "触发登录  onPartnerLoginRequest");
        UserManager.getInstance().login(fragment.getActivity());
    }

    @Override
    public void onPartnerLoginSuccess(String channel, String rank, String uid) {
        // A null or empty uid counts as a failed login, so the previously stored default channel
        // and rank stay unchanged.
        if (TextUtils.isEmpty(uid)) {
            Logger2.verbose("ZhiboFragment", "获取花椒账号失败");
            return;
        }
        Logger2.verbose("ZhiboFragment", "花椒账号 uid=" + uid);
        // These are static fields, so the new channel and rank apply to every ZhiboFragment, not
        // only this callback's fragment.
        ZhiboFragment.defaultChannelName = channel;
        ZhiboFragment.defaultRankName = rank;
    }

    @Override
    public void onPartnerLoginFail(String channel, String rank) {
        Logger2.verbose("ZhiboFragment", "getPartnerId" + channel + "@partnerToken" + rank);
        Logger2.verbose("ZhiboFragment", "onPartnerLoginFail---获取花椒账号失败");
    }

    @Override
    public String getPartnerId() {
        Logger2.verbose("ZhiboFragment", "getPartnerId");
        return null;
    }

    @Override
    public String getPartnerToken() {
        Logger2.verbose("ZhiboFragment", "getPartnerToken");
        return null;
    }
}
