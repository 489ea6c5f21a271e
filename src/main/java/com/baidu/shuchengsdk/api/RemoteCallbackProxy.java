/*
 * Client side of IRemoteCallback. onResult sends the result code and message through the remote
 * binder and waits for the reply. It fills the caller's Bundle from the reply when the reply says
 * data follows.
 */
package com.baidu.shuchengsdk.api;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class RemoteCallbackProxy implements IRemoteCallback {

    private IBinder remote;

    RemoteCallbackProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void onResult(int resultcode, String errMsg, Bundle data) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.baidu.shuchengsdk.api.IRemoteCallback");
            _data.writeInt(resultcode);
            _data.writeString(errMsg);
            remote.transact(RemoteCallbackStub.TRANSACTION_onResult, _data, _reply, 0);
            _reply.readException();
            // The reply's leading int says whether a Bundle follows. With a zero flag or a null
            // data, nothing more is read.
            if (0 != _reply.readInt() && data != null) {
                data.readFromParcel(_reply);
            }
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }
}
