package com.baidu.shuchengreadersdk.shucheng.ui.frame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Screen on/off for the whole process: a screen turned off marks the app inactive; onResume marks
 * it active again.
 */
class ScreenReceiver extends BroadcastReceiver {

    final BaseActivity activity;

    ScreenReceiver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            activity.markInactive();
        }
    }
}
