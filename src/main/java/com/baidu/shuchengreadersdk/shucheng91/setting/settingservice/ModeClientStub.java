/*
 * Receiving side of the ModeClient Binder protocol. asInterface turns a raw binder into a
 * ModeClient, and onTransact decodes incoming transactions into calls on the concrete subclass's
 * update. Transaction code 1 here must stay equal to the code that ModeClientProxy sends.
 */
package com.baidu.shuchengreadersdk.shucheng91.setting.settingservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ModeClientStub extends Binder implements ModeClient{

    /**
     * Returns null for a null binder, which is how ModeServiceStub hands setClient a null client.
     * A binder with a matching local interface is returned as-is, and any other binder is wrapped
     * in a ModeClientProxy that marshals calls.
     */
    public static ModeClient asInterface(IBinder binder)
    {
        if(binder == null)
        {
            return null;
        }
        IInterface iin = binder.queryLocalInterface("com.baidu.shuchengreadersdk.shucheng91.setting.settingservice.ModeClient");
        if((iin != null) && (iin instanceof ModeClient))
        {
            return (ModeClient)iin;

        }else
        {
            return new ModeClientProxy(binder);
        }
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
    {
        switch(code)
        {
            // Answers a descriptor query by writing the interface name into the reply.
            case 1598968902:
                reply.writeString("com.baidu.shuchengreadersdk.shucheng91.setting.settingservice.ModeClient");
                return true;
            case 1:
                // Checks the interface token that ModeClientProxy wrote before running update.
                data.enforceInterface("com.baidu.shuchengreadersdk.shucheng91.setting.settingservice.ModeClient");
                update();
                reply.writeNoException();
                return true;
        }
        // Codes not handled above fall through to the default Binder handling.
        return super.onTransact(code, data, reply, flags);
    }

}
