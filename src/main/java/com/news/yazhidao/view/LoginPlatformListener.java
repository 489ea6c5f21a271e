/*
 * Receives the outcome of a third-party authorization started by UcenterLoginClickListener. Every
 * outcome first clears the view's loggingIn lock, so another button press can start a new attempt.
 * Errors and cancels show a toast. On success, it records a platform-specific event, logs the
 * account fields and passes the platform's stored data to UserManager. UserManager's reply then
 * goes to the view's loginResponseListener.
 */
package com.news.yazhidao.view;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;

import com.news.sdk.util.Logger2;
import com.news.sdk.util.StatisticsUtil;
import com.news.sdk.util.ToastUtil;
import com.news.up.R;
import com.news.yazhidao.manager.UserManager;

import java.util.HashMap;

class LoginPlatformListener implements PlatformActionListener {
    final UcenterLoginClickListener clickListener;

    LoginPlatformListener(UcenterLoginClickListener loginClickListener) {
        this.clickListener = loginClickListener;
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        this.clickListener.loginView.unlockLogin();
        Logger2.debug(UcenterLoginBaseView.TAG, "arg0  arg1 " + action + "arg2 " + throwable.toString());
        ToastUtil.showResToast(R.string.ucenter_authorization_faild);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        // Unlocked before the server login below, so a new press is accepted while that request is
        // still pending.
        this.clickListener.loginView.unlockLogin();
        PlatformDb db = platform.getDb();
        String name = db.getPlatformNname();
        // Only WeChat and Sina Weibo record a success event; any other platform name records none.
        if (name.equals(Wechat.NAME)) {
            StatisticsUtil.onEvent("weixin_login_succeed");
        } else if (name.equals(SinaWeibo.NAME)) {
            StatisticsUtil.onEvent("weibo_login_succeed");
        }
        db.getUserId();
        db.getUserName();
        db.getUserGender();
        db.getPlatformNname();
        db.getUserIcon();
        Logger2.debug(UcenterLoginBaseView.TAG, "setPlatformActionListener userid:" + db.getUserId() + "| username:" + db.getUserName() + "| usergender:" + db.getUserGender() + "| platformname:" + db.getPlatformNname() + "| getPlatformVersion:" + db.getPlatformVersion() + "| getUserIcon:" + db.getUserIcon() + "| getExpiresIn:" + db.getExpiresIn() + "| getExpiresTime:" + db.getExpiresTime());
        // Completes asynchronously: saving the user and calling onLoginSuccess happen in
        // UserInfoResponseListener when the reply arrives.
        UserManager.getInstance().loginWithPlatform(db, this.clickListener.loginView.loginResponseListener);
    }

    @Override
    public void onCancel(Platform platform, int action) {
        this.clickListener.loginView.unlockLogin();
        ToastUtil.showResToast(R.string.ucenter_authorization_cancel);
    }
}
