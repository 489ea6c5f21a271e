/*
 * Receiving side of the ModeService Binder protocol, extended by ModeServiceImpl. Callers get a
 * ModeService through asInterface: in-process callers get the stub itself, and others get a
 * ModeServiceProxy. onTransact checks the interface token, reads the arguments in the order the
 * proxy wrote them, and calls setClient or stopUpdates. Transaction codes 1 and 2 must stay in
 * step with ModeServiceProxy.
 */
package com.baidu.shuchengreadersdk.shucheng91.setting.settingservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ModeServiceStub extends Binder implements ModeService{
    public ModeServiceStub()
    {
        // Registering the descriptor lets queryLocalInterface in the same process return this
        // object, so asInterface skips the Parcel round trip.
        attachInterface(this, "com.baidu.shuchengreadersdk.shucheng91.setting.settingservice.ModeService");
    }

    public static ModeService asInterface(IBinder binder)
    {
        if(binder == null)
        {
            return null;
        }
        IInterface iin = binder.queryLocalInterface("com.baidu.shuchengreadersdk.shucheng91.setting.settingservice.ModeService");
        if((iin != null) && (iin instanceof ModeService))
        {
            return (ModeService)iin;
        }else
        {
            return new ModeServiceProxy(binder);

        }

    }
    @Override
    public IBinder asBinder()
    {
        return this;
    }
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
    {
        switch (code)
        {
            case 1598968902:
                reply.writeString("com.baidu.shuchengreadersdk.shucheng91.setting.settingservice.ModeService");
                return true;
            case 1:
                data.enforceInterface("com.baidu.shuchengreadersdk.shucheng91.setting.settingservice.ModeService");
                // Reads the binder that the proxy wrote with writeStrongBinder and wraps it as a
                // ModeClient, or yields null if none was sent.
                ModeClient _arg0 = ModeClientStub.asInterface(data.readStrongBinder());
                setClient(_arg0);
                reply.writeNoException();
                return true;
            case 2:
                data.enforceInterface("com.baidu.shuchengreadersdk.shucheng91.setting.settingservice.ModeService");
                stopUpdates();
                reply.writeNoException();
                return true;
        }
        // Any other code goes to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
    }

}
