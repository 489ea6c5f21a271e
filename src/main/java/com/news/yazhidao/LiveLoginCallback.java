/*
 * Login callback for the live-play SDK. When the SDK asks for a login, it opens the app's own
 * login through UserManager. Success and failure are only logged, and it reports a null partner id
 * and a null token.
 */
package com.news.yazhidao;

import android.app.Activity;

import com.bralefen.sdk.hjbase.env.PartnerLoginCallback;
import com.bralefen.sdk.hjbase.env.PartnerResultCallback;
import com.news.sdk.util.Logger2;
import com.news.yazhidao.manager.UserManager;

class LiveLoginCallback implements PartnerLoginCallback {
    final LiveManager outer;

    LiveLoginCallback(LiveManager outer) {
        this.outer = outer;
    }

    @Override
    public void onPartnerLoginRequest(Activity activity, PartnerResultCallback<Boolean> partnerResultCallback) {
        Logger2.verbose("LiveManager", "LiveManager onPartnerLoginRequest");
        UserManager.getInstance().login(activity);
    }

    @Override
    public void onPartnerLoginSuccess(String partnerID, String partnerName, String partnerToken) {
        Logger2.verbose("LiveManager", "LiveManager onPartnerLoginSuccess");
    }

    @Override
    public void onPartnerLoginFail(String errno, String msg) {
        Logger2.verbose("LiveManager", "LiveManager 登录失败,模拟第三方重新登录");
    }

    @Override
    public String getPartnerId() {
        return null;
    }

    @Override
    public String getPartnerToken() {
        return null;
    }
}
