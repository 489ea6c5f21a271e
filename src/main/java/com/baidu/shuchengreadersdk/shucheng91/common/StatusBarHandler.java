/*
 * Delayed-message handler used by StatusBarHelper.requestStatusBarHeight. On message 4100 it
 * resolves the status bar height for its activity, stores that height in StatusBarHelper's shared
 * static field and passes it to the callback if one is present. Other messages get the default
 * handling.
 */
package com.baidu.shuchengreadersdk.shucheng91.common;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

final class StatusBarHandler extends Handler {
    
    final Activity activity;
    final HeightCallback callback;
    
    StatusBarHandler(Activity activity, HeightCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }
    
    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 4100) {
            StatusBarHelper.statusBarHeight = StatusBarHelper.resolveStatusBarHeight(activity);
            if (callback != null) {
                callback.onHeightReady(StatusBarHelper.statusBarHeight);
            }
        } else {
            super.handleMessage(msg);
        }
    }
}
