/*
 * Connects the activity to the mode-setting service. On connect it wraps the binder with
 * ModeServiceStub, stores the result on the activity and registers the activity's listener as its
 * client. On disconnect it stops updates when keepAlive is set.
 */
package com.baidu.shuchengreadersdk.shucheng91;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.baidu.shuchengreadersdk.shucheng91.setting.settingservice.ModeServiceStub;

class ServiceConn implements ServiceConnection {

    final BaseListActivity activity;

    ServiceConn(BaseListActivity baseListActivity) {
        this.activity = baseListActivity;
    }

    @Override
    public void onServiceConnected(ComponentName name,
                                   IBinder service) {
        activity.modeSetCallback =
                ModeServiceStub.asInterface(service);
        try {
            // If registration throws, the stub stays stored on the activity but no client is
            // registered, and the error is only printed.
            activity.modeSetCallback
                    .setClient(activity.modeSetListener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        try {
            if (activity.keepAlive) {
                activity.modeSetCallback.stopUpdates();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
