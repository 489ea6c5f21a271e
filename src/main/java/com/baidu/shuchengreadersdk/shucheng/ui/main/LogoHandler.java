/*
 * Main-thread handler that, on message 4642 sent by scheduleLogoHide one second after data loads,
 * logs and calls the activity's initFragmentManager; other codes are ignored.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.main;

import android.os.Handler;
import android.os.Message;

import com.baidu.shuchengreadersdk.shucheng91.util.Logger2;

class LogoHandler extends Handler {
    final MainActivity activity;

    LogoHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 4642) {
            Logger2.logError("logo-gone-delay");
            this.activity.initFragmentManager();
        }
    }
}
