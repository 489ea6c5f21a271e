package com.baidu.shuchengreadersdk.shucheng91.setting.settingservice;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class ModeServiceProxy implements ModeService{

    ModeServiceProxy(IBinder remote)
    {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder()
    {
        return remote;
    }

    @Override
    public void setClient(ModeClient client) throws RemoteException
    {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try
        {
            _data.writeInterfaceToken("com.baidu.shuchengreadersdk.shucheng91.setting.settingservice.ModeService");
            // A null client is sent as a null binder. ModeClientStub.asInterface on the other side
            // turns it back into null.
            IBinder _client = (client != null) ? client.asBinder() : null;
            // Sends the callback as a live binder rather than copied data, so the service can
            // later call update on it.
            _data.writeStrongBinder(_client);
            remote.transact(1, _data, _reply, 0);
            // Surfaces as a RemoteException or runtime exception on this side whatever the remote
            // setClient threw.
            _reply.readException();
        }
        finally
        {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public void stopUpdates()  throws RemoteException
    {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try
        {
            _data.writeInterfaceToken("com.baidu.shuchengreadersdk.shucheng91.setting.settingservice.ModeService");
            // Code 2 carries no arguments; the stub maps it to stopUpdates.
            remote.transact(2, _data, _reply, 0);
            _reply.readException();
        }
        finally
        {
            _reply.recycle();
            _data.recycle();
        }

    }

    private IBinder remote;
}
