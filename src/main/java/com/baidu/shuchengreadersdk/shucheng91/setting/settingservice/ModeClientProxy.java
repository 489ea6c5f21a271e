package com.baidu.shuchengreadersdk.shucheng91.setting.settingservice;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class ModeClientProxy implements ModeClient{

    ModeClientProxy(IBinder remote)
    {
        this.remote = remote;
    }

    /**
     * Hands back the wrapped remote binder, so this proxy can be written into another Parcel as
     * the same remote object.
     */
    @Override
    public IBinder asBinder()
    {
        return remote;
    }
    /**
     * 更底层的远程接口，输出来的是串行化的数据。
     */
    @Override
    public void update()  throws RemoteException
    {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try
        {
            // The token must match the descriptor that ModeClientStub checks with
            // enforceInterface, or the remote side rejects the call.
            _data.writeInterfaceToken("com.baidu.shuchengreadersdk.shucheng91.setting.settingservice.ModeClient");
            // Code 1 is the value ModeClientStub.onTransact maps to update(); flag 0 makes the
            // call wait for the reply.
            remote.transact(1, _data, _reply, 0);
            // Rethrows on this side any exception that the remote update reported in the reply.
            _reply.readException();
        }
        finally
        {
            // Both parcels go back to the pool even when transact or readException throws.
            _reply.recycle();
            _data.recycle();
        }
    }

    private IBinder remote;
}
