/*
 * Registered by MainActivity through LocalBroadcastManager; on an action_refresh_user_info
 * broadcast it calls the activity's refreshUserInfo, and it ignores any other action.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class UserInfoReceiver extends BroadcastReceiver {
    final MainActivity activity;

    UserInfoReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("action_refresh_user_info".equals(intent.getAction())) {
            activity.refreshUserInfo();
        }
    }
}
