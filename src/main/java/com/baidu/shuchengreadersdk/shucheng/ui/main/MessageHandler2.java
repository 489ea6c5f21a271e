/*
 * Main-thread handler for MainActivity: message 1100 rebuilds the pager through initMainView, and
 * 1105 schedules the delayed logo message; other codes are ignored.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.main;

import android.os.Handler;
import android.os.Message;

class MessageHandler2 extends Handler {
    final MainActivity activity;

    MessageHandler2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        int what = msg.what;
        if (1100 == what) {
            activity.initMainView();
        } else if (1105 == what) {
            activity.scheduleLogoHide();
        }
    }
}
