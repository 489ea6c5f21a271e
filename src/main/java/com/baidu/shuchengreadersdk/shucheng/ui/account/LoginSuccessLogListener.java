/*
 * A login callback holding a UserActivity; when login succeeds it only writes an error-level
 * "login success" log entry.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.account;

import android.util.Log;

import com.baidu.shuchengreadersdk.shucheng91.zone.account.LoginCallback;

class LoginSuccessLogListener extends LoginCallback {
    final UserActivity activity;

    LoginSuccessLogListener(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoggedIn() {
        Log.e("test", "login success");
    }
}
