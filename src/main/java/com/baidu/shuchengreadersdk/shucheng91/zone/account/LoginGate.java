/*
 * Decides how to satisfy a login request. With no network it reports not logged in, and with an
 * existing session it reports logged in at once. Otherwise it starts the registered login flow,
 * whose result flows through LoginBindCallback.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.account;

import android.app.Activity;

import com.baidu.shuchengreadersdk.shucheng.api.Shucheng;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadManager2;
import com.baidu.shuchengreadersdk.shucheng91.zone.user.UserSession;

/**
 * 登录控制器
 */
public class LoginGate {

    private volatile static LoginGate instance;

    public static LoginGate getInstance() {
        if (instance == null) {
            instance = new LoginGate();
        }
        return instance;
    }

    public synchronized void requireLogin(Activity act, LoginCallback callback) {
        if (callback == null)
            return;

        if (!DownloadManager2.isNetworkAvailable()) {
            callback.onNotLoggedIn();
            return;
        }

        if (!UserSession.isLoggedIn()) {
            // When no login handler is registered, the callback is never called.
            if (Shucheng.getInstance().hasRegisterLogin()) {
                Shucheng.getInstance().getLogin().login(new LoginBindCallback(this, callback));
            }
        } else {
            callback.onLoggedIn();
        }
    }
}
