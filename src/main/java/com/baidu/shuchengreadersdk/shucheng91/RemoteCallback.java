/*
 * Implements the mode client interface by forwarding each update notification as an empty
 * SavePower.MSG_UPDATE message to the activity's handler.
 */
package com.baidu.shuchengreadersdk.shucheng91;

import android.os.IBinder;
import android.os.RemoteException;

import com.baidu.shuchengreadersdk.shucheng91.setting.power.SavePower;
import com.baidu.shuchengreadersdk.shucheng91.setting.settingservice.ModeClient;

class RemoteCallback
        implements ModeClient {

    final BaseListActivity activity;

    RemoteCallback(BaseListActivity baseListActivity) {
        this.activity = baseListActivity;
    }

    @Override
    public IBinder asBinder() {
        return null;
    }

    @Override
    public void update() throws RemoteException {
        // Posting instead of acting here moves the work onto the handler's looper thread, away
        // from the thread that delivers the call.
        activity.handler.sendEmptyMessage(SavePower.MSG_UPDATE);
    }
}
