/*
 * Login callback given to LoginGate when the coins entry is tapped while logged out; on success it
 * only writes a log line.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.account;

import android.util.Log;

import com.baidu.shuchengreadersdk.shucheng91.zone.account.LoginCallback;

class CoinsLoginCallback extends LoginCallback {
    final UserActivity activity;

    CoinsLoginCallback(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoggedIn() {
        Log.e("test", "login success");
    }
}
