/*
 * Handles every message, whatever its what value, by resetting SavePower and then reapplying its
 * state to the owning activity.
 */
package com.baidu.shuchengreadersdk.shucheng91;

import android.os.Handler;
import android.os.Message;

import com.baidu.shuchengreadersdk.shucheng91.setting.power.SavePower;

class PowerHandler extends Handler {

    final BaseListActivity activity;

    PowerHandler(BaseListActivity baseListActivity) {
        this.activity = baseListActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        SavePower.getInstance().reset();
        SavePower.getInstance().apply(activity);
    }
}
