/*
 * Client-side IDownloadService that marshals each call into a Parcel and sends it across the
 * binder held in remote. Each method but asBinder follows one pattern. It obtains request and
 * reply parcels and writes DESCRIPTOR as the interface token. It then writes the arguments,
 * transacts with the matching Stub code, rethrows any exception the service recorded via
 * readException, and recycles both parcels in finally. Stub.onTransact reads arguments in the same
 * order, so a change on one side must be mirrored on the other.
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class Proxy implements IDownloadService {

    /**
     * Supplied by Stub.asInterface when queryLocalInterface finds no local object.
     */
    private IBinder remote;

    Proxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void registerCallback(IDownloadCallback cb) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken(Stub.DESCRIPTOR);
            // A null callback is sent as a null binder rather than skipped.
            _data.writeStrongBinder((cb != null ? cb.asBinder() : null));
            // Flags 0 makes this a two-way call, so transact returns only after the service has
            // written its reply.
            remote.transact(Stub.TRANSACTION_registerCallback, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public void cancelTask(int taskId, String url) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken(Stub.DESCRIPTOR);
            _data.writeInt(taskId);
            _data.writeString(url);
            remote.transact(Stub.TRANSACTION_cancelTask, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public void pauseTask(int taskId, String url) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken(Stub.DESCRIPTOR);
            _data.writeInt(taskId);
            _data.writeString(url);
            remote.transact(Stub.TRANSACTION_pauseTask, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public void addTask(int taskId, String url, String filePath,
                        String cookie) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken(Stub.DESCRIPTOR);
            _data.writeInt(taskId);
            _data.writeString(url);
            _data.writeString(filePath);
            _data.writeString(cookie);
            // The values go in the order Stub reads them: id, URL, file path, cookie.
            remote.transact(Stub.TRANSACTION_addTask, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public void resumeTask(int taskId, String url) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken(Stub.DESCRIPTOR);
            _data.writeInt(taskId);
            _data.writeString(url);
            remote.transact(Stub.TRANSACTION_resumeTask, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public void startDownload(DownloadInfo cb) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken(Stub.DESCRIPTOR);
            _data.writeStrongBinder((cb != null ? cb.asBinder() : null));
            // startDownload travels under the code named TRANSACTION_unregisterCallback. Stub's
            // case for that code calls startDownload, so both sides must keep this pairing.
            remote.transact(Stub.TRANSACTION_unregisterCallback, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public boolean isTaskRunning(String url) throws RemoteException {
        boolean _result;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken(Stub.DESCRIPTOR);
            _data.writeString(url);
            remote.transact(Stub.TRANSACTION_isTaskRunning, _data, _reply, 0);
            _reply.readException();
            // The service writes 1 or 0, and any nonzero int reads as true.
            _result = 0 != _reply.readInt();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }
}//Class End.
