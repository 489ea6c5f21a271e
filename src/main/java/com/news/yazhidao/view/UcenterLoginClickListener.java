/*
 * Starts a third-party login when a platform button is pressed, unless one is already running. It
 * locks the view, picks the Weibo or WeChat platform, records a statistics event, attaches a
 * LoginPlatformListener and asks the platform for the user.
 */
package com.news.yazhidao.view;

import android.view.View;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;

import com.news.sdk.util.StatisticsUtil;
import com.news.sdk.util.ToastUtil;
import com.news.up.R;

class UcenterLoginClickListener implements View.OnClickListener {
    final UcenterLoginBaseView loginView;

    UcenterLoginClickListener(UcenterLoginBaseView loginView) {
        this.loginView = loginView;
    }

    @Override
    public void onClick(View v) {
        // While a login is in flight, the press is dropped entirely, with no toast or event.
        if (!this.loginView.loggingIn.get()) {
            switch (v.getId()) {
                case R.id.ucenter_login_sinaweibo:
                    this.loginView.lockLogin();
                    this.loginView.platform = ShareSDK.getPlatform(SinaWeibo.NAME);
                    StatisticsUtil.onEvent("weibo_login");
                    break;
                case R.id.ucenter_login_wechat:
                    this.loginView.lockLogin();
                    this.loginView.platform = ShareSDK.getPlatform(Wechat.NAME);
                    // WeChat login goes ahead only when the platform reports a valid client.
                    if (this.loginView.platform.isClientValid()) {
                        StatisticsUtil.onEvent("weixin_login");
                        break;
                    }
                    // No WeChat client: release the lock so another login can be started
                    this.loginView.unlockLogin();
                    ToastUtil.showResToast(R.string.nowechat);
                    return;
            }
            // Reached by both button cases; the attached listener clears the lock on every
            // outcome.
            this.loginView.platform.setPlatformActionListener(new LoginPlatformListener(this));
            // A null argument asks for the authorized account's own user info.
            this.loginView.platform.showUser(null);
        }
    }
}
