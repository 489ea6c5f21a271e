/*
 * Client-side proxy for the main SDK interface. Each method obtains a request and a reply Parcel,
 * writes the interface token and arguments, and runs a synchronous transact with the matching code
 * from ShuchengApiStub. It then rethrows any remote exception and recycles both parcels in
 * finally. Boolean results come back as an int, where nonzero means true. Callback objects are
 * sent as binders so the other side can call back across processes.
 */
package com.baidu.shuchengsdk.api;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class ShuchengApiProxy implements IShuchengApi {

    /**
     * Every call is sent through this remote binder, and asBinder hands it back.
     */
    private IBinder remote;

    ShuchengApiProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public String getInterfaceDescriptor() {
        return "com.baidu.shuchengsdk.api.IShuchengApi";
    }

    @Override
    public void setAppInfo(String key, String value) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            // The token must equal the stub's descriptor, or the stub rejects the call.
            _data.writeInterfaceToken("com.baidu.shuchengsdk.api.IShuchengApi");
            _data.writeString(key);
            // The key is written before the value, and the stub reads them in this order.
            _data.writeString(value);
            remote.transact(ShuchengApiStub.TRANSACTION_setAppInfo, _data, _reply, 0);
            // Rethrows an exception the stub reported; for void calls the reply holds nothing
            // more.
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public void registerPayCallback(ISCPay obj) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.baidu.shuchengsdk.api.IShuchengApi");
            // null is passed as a null binder, which the stub turns back into a null ISCPay.
            _data.writeStrongBinder((obj != null ? obj.asBinder() : null));
            remote.transact(ShuchengApiStub.TRANSACTION_registerPayCallback, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public void logout() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.baidu.shuchengsdk.api.IShuchengApi");
            remote.transact(ShuchengApiStub.TRANSACTION_logout, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public boolean isLoggedIn() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        boolean _result;
        try {
            _data.writeInterfaceToken("com.baidu.shuchengsdk.api.IShuchengApi");
            remote.transact(ShuchengApiStub.TRANSACTION_isLoggedIn, _data, _reply, 0);
            _reply.readException();
            // This is read only after readException, because the stub writes the no-exception
            // header before the 1 or 0 result.
            _result = (0 != _reply.readInt());
        } finally {
            // Recycling in finally returns both parcels even when transact or readException
            // throws.
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }


    @Override
    public void registerLoginCallback(ISCLogin obj) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.baidu.shuchengsdk.api.IShuchengApi");
            // Binder passing works as in registerPayCallback, and the stub rebuilds an ISCLogin
            // from it.
            _data.writeStrongBinder((obj != null ? obj.asBinder() : null));
            remote.transact(ShuchengApiStub.TRANSACTION_registerLoginCallback, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public void quit() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.baidu.shuchengsdk.api.IShuchengApi");
            // No arguments are sent beyond the token. Flags 0 makes the call wait for the reply.
            remote.transact(ShuchengApiStub.TRANSACTION_quit, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public boolean isPayEnabled() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        boolean _result;
        try {
            _data.writeInterfaceToken("com.baidu.shuchengsdk.api.IShuchengApi");
            remote.transact(ShuchengApiStub.TRANSACTION_isPayEnabled, _data, _reply, 0);
            _reply.readException();
            // Uses the same 1 or 0 decoding as isLoggedIn.
            _result = (0 != _reply.readInt());
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }
}
