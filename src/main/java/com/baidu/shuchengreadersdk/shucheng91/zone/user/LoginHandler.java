/*
 * Handler bound to the given looper; every message, whatever its content, tells all UserSession
 * listeners that user info changed.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.user;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class LoginHandler extends Handler {

    final LoginManager manager;

    LoginHandler(LoginManager manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        UserSession.notifyUserInfoListeners();
    }
}
