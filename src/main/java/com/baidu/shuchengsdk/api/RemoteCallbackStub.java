/*
 * Server-side base for the result callback. onTransact unpacks an onResult call, passes it to the
 * subclass, then writes the Bundle into the reply. asInterface wraps a foreign binder in a
 * RemoteCallbackProxy and returns the local object when in-process.
 */
package com.baidu.shuchengsdk.api;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public abstract class RemoteCallbackStub extends Binder implements IRemoteCallback {


    private static final String DESCRIPTOR = "com.baidu.shuchengsdk.api.IRemoteCallback";

    /**
     * Construct the stub at attach it to the interface.
     */
    public RemoteCallbackStub() {
        this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Cast an IBinder object into an IRemoteCallback interface, generating a
     * proxy if needed.
     */
    public static IRemoteCallback asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if (((iin != null)) && (iin instanceof IRemoteCallback)) {
            return ((IRemoteCallback) iin);
        }
        return new RemoteCallbackProxy(obj);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /**
     * This is the sole method code, handled alongside the descriptor query.
     */
    static final int TRANSACTION_onResult = IBinder.FIRST_CALL_TRANSACTION;

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {

        switch (code) {
            case INTERFACE_TRANSACTION: {
                reply.writeString(DESCRIPTOR);
                return true;
            }

            case TRANSACTION_onResult: {
                // A mismatched interface token makes the call fail before any field is read.
                data.enforceInterface(DESCRIPTOR);
                int _arg1;
                _arg1 = data.readInt();
                String _arg2 = data.readString();
                // onResult is handed a new empty Bundle, which it may fill for the reply.
                Bundle _bArg = new Bundle();
                onResult(_arg1, _arg2, _bArg);
                reply.writeNoException();
                // The reply ends with an int marker: 1 followed by the Bundle written with
                // PARCELABLE_WRITE_RETURN_VALUE, since the Bundle here is never null.
                if ((_bArg != null)) {
                    reply.writeInt(1);
                    _bArg.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                } else {
                    reply.writeInt(0);
                }

                return true;
            }
        }
        return super.onTransact(code, data, reply, flags);
    }

}
