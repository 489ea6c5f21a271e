/*
 * Server-side base for the login interface: subclasses implement login, and onTransact unpacks
 * incoming Binder calls into it. asInterface gives callers either the local object in the same
 * process or an ISCLoginProxy. Both sides therefore rely on one descriptor and one transaction
 * code.
 */
package com.baidu.shuchengsdk.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ISCLoginStub extends Binder implements ISCLogin {


    private static final String DESCRIPTOR = "com.baidu.shuchengsdk.api.ISCLogin";

    /**
     * Construct the stub at attach it to the interface.
     */
    public ISCLoginStub() {
        this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Cast an IBinder object into an ISCLogin interface, generating a
     * proxy if needed.
     */
    public static ISCLogin asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        // Same-process callers get the local object, so no parceling happens.
        if (((iin != null)) && (iin instanceof ISCLogin)) {
            return ((ISCLogin) iin);
        }
        return new ISCLoginProxy(obj);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /**
     * This is the only method code handled here, and it must equal the code the sender uses.
     */
    static final int TRANSACTION_login = IBinder.FIRST_CALL_TRANSACTION ;


    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case INTERFACE_TRANSACTION: {
                reply.writeString(DESCRIPTOR);
                return true;
            }

            case TRANSACTION_login: {
                // A parcel whose interface token does not match the descriptor is rejected before
                // the callback is read.
                data.enforceInterface(DESCRIPTOR);
                IRemoteCallback _arg0;
                _arg0 = RemoteCallbackStub.asInterface(data.readStrongBinder());
                login(_arg0);
                reply.writeNoException();
                return true;
            }
        }
        return super.onTransact(code, data, reply, flags);
    }


}
