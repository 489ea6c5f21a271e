/*
 * Callback contract that the mode service calls on its registered client; while updates are
 * running, UpdateHandler invokes update about once a minute.
 */
package com.baidu.shuchengreadersdk.shucheng91.setting.settingservice;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * 该远程接口提供了更新信息的服务，由于AIDL的大多数语法与Java接口相同，因此代码比较容易理解。
 首先是该接口继承了IInterface，该接口是所有具备远程调用的Binder的必须实现的。然后在该接口中声明了update方法，
 同样的，该方法虽然不需要设置访问权限，但也是public的。另外在该方法上添加了throws RemoteException，
 大凡使用远程Binder的方法，统统有个这样的throws语句。
 */
public interface ModeClient extends IInterface {
    void update() throws RemoteException;
}
