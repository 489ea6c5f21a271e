/*
 * Runs one synchronous login attempt and reports it as a boolean. performLogin sends a fresh
 * UserInfo through LoginService. On success it stores that user in UserSession and posts to the
 * main looper, so listeners hear of the change.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.user;

import android.os.Looper;

import com.nd.android.pandareaderlib.util.Logger2;

public class LoginManager {
    public static LoginManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    LoginManager() {
    }

    public boolean performLogin() {
        UserInfo user = null;
        if (null == user) {
            user = new UserInfo();
        }
        user.setReadCount(5);
        final StateHolder stateHolder = new StateHolder();
        stateHolder.setValue(3);

        LoginService service = new LoginService();

        try {
            int resultCode = service.requestLogin(user, false);

            if (resultCode == 0 && service.getLastError() != null) {
                UserSession.setCurrentUser(user);
                stateHolder.setValue(1);
                new LoginHandler(this, Looper.getMainLooper()).sendEmptyMessage(0);
            } else {
                stateHolder.setValue(2);
            }
        } catch (Exception e) {
            Logger2.e(e);
            stateHolder.setValue(2);
        }
        // True only when state 1 was reached, which needs result code 0 and a non-null token from
        // getLastError. Failures and exceptions leave the state at 2.
        return stateHolder.getValue() == 1;
    }
}
