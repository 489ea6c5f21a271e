/*
 * Client-side proxy that turns login calls into Binder transactions on a remote object. It writes
 * the interface token and the callback binder, and rethrows any exception the remote side reports.
 */
package com.baidu.shuchengsdk.api;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class ISCLoginProxy implements ISCLogin {

    private IBinder remote;

    ISCLoginProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public String getInterfaceDescriptor() {
        return "com.baidu.shuchengsdk.api.ISCLogin";
    }

    @Override
    public void login(IRemoteCallback callback) throws RemoteException {

        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.baidu.shuchengsdk.api.ISCLogin");
            // A null callback is sent as a null binder, which the stub turns back into null.
            _data.writeStrongBinder((callback != null ? callback.asBinder() : null));
            remote.transact(ISCLoginStub.TRANSACTION_login, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }

    }

}
