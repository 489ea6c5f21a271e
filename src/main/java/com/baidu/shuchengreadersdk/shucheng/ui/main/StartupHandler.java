/*
 * Handles MainActivity's boot message by choosing a size from the screen and starting
 * CreateFileTask with it on a new thread.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.main;

import android.os.Handler;
import android.os.Message;

class StartupHandler extends Handler {
    final MainActivity activity;

    StartupHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int size = 9;
        // The longer screen side decides: 1080x1920 gives 1920, so 12; 480x800 gives 800, so 9.
        int maxPx = Math.max(activity.getResources().getDisplayMetrics().heightPixels,
                activity.getResources().getDisplayMetrics().widthPixels);
        if (maxPx >= 1280) {
            size = 12;
        }
        new Thread(new CreateFileTask(this, size)).start();
    }
}
