/*
 * Binder contract a client uses to register its ModeClient callback and to halt the periodic
 * update loop.
 */
package com.baidu.shuchengreadersdk.shucheng91.setting.settingservice;

import android.os.IInterface;
import android.os.RemoteException;

public interface ModeService extends IInterface {
    void setClient(ModeClient modeClient) throws RemoteException;
    void stopUpdates() throws RemoteException;
}
