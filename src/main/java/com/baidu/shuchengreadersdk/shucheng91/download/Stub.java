/*
 * Server-side base for IDownloadService: a Binder that subclasses extend with the real task
 * methods, while onTransact unpacks incoming parcels and dispatches to them. Clients call
 * asInterface to turn an IBinder into the interface. In the same process it returns the local
 * object; otherwise it returns a Proxy. Proxy uses the same DESCRIPTOR and transaction codes, and
 * both sides must agree on them and on argument order.
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class Stub extends Binder implements IDownloadService {

    /**
     * Token Proxy writes first and enforceInterface checks; it also keys queryLocalInterface.
     */
    public static final String DESCRIPTOR = "com.baidu.shuchengreadersdk.shucheng91.download.DownloadService";

    /**
     * One consecutive code per method, counting up from FIRST_CALL_TRANSACTION; Proxy sends these
     * same constants.
     */
    static final int TRANSACTION_registerCallback = IBinder.FIRST_CALL_TRANSACTION;	//FIRST_CALL_TRANSACTION = 0x00000001
    static final int TRANSACTION_cancelTask = IBinder.FIRST_CALL_TRANSACTION + 1;
    static final int TRANSACTION_pauseTask = IBinder.FIRST_CALL_TRANSACTION + 2;
    static final int TRANSACTION_addTask = IBinder.FIRST_CALL_TRANSACTION + 3;
    static final int TRANSACTION_resumeTask = IBinder.FIRST_CALL_TRANSACTION + 4;
    static final int TRANSACTION_unregisterCallback = IBinder.FIRST_CALL_TRANSACTION + 5;
    static final int TRANSACTION_isTaskRunning = IBinder.FIRST_CALL_TRANSACTION + 6;

    public Stub() {
        // Registers this object under DESCRIPTOR so queryLocalInterface returns it directly.
        attachInterface(this, DESCRIPTOR);
    }

    public static IDownloadService asInterface(IBinder obj) {
        if ((obj == null)) {
            return null;
        }
        // In the same process this finds the Stub itself, so calls skip parceling; otherwise the
        // binder is wrapped in a Proxy.
        IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
        if (((iInterface != null)) && ((iInterface instanceof IDownloadService))) {
            return ((IDownloadService) iInterface);
        }
        return new Proxy(obj);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case IBinder.INTERFACE_TRANSACTION: {//INTERFACE_TRANSACTION = 0x5f4e5446(1598968902) 正是 _NTF
                reply.writeString(DESCRIPTOR);
                return true;
            }
            case TRANSACTION_registerCallback: {
                // enforceInterface throws SecurityException when the token is not DESCRIPTOR,
                // before any argument is read.
                data.enforceInterface(DESCRIPTOR);
                IDownloadCallback cb;
                cb = IDownloadCallback.Stub.asInterface(data.readStrongBinder());
                registerCallback(cb);
                // Marks success, so Proxy's readException has nothing to rethrow.
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_cancelTask: {
                data.enforceInterface(DESCRIPTOR);
                int taskId = data.readInt();
                String url = data.readString();
                cancelTask(taskId, url);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_pauseTask: {
                data.enforceInterface(DESCRIPTOR);
                int taskId = data.readInt();
                String url = data.readString();
                pauseTask(taskId, url);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_addTask: {
                data.enforceInterface(DESCRIPTOR);
                int taskId = data.readInt();
                String url = data.readString();
                String filePath = data.readString();
                String cookie = data.readString();
                addTask(taskId, url, filePath, cookie);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_resumeTask: {
                data.enforceInterface(DESCRIPTOR);
                int taskId = data.readInt();
                String url = data.readString();
                resumeTask(taskId, url);
                reply.writeNoException();
                return true;
            }
            // This code carries startDownload, matching what Proxy.startDownload sends.
            case TRANSACTION_unregisterCallback: {
                data.enforceInterface(DESCRIPTOR);
                DownloadInfo cb =
                        DownloadInfo.Stub.asInterface(data.readStrongBinder());
                startDownload(cb);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_isTaskRunning: {
                data.enforceInterface(DESCRIPTOR);
                String url = data.readString();
                boolean isTaskRunning = isTaskRunning(url);
                reply.writeNoException();
                // The boolean is written after the no-exception marker, in the order Proxy reads
                // it.
                reply.writeInt((isTaskRunning ? 1 : 0));
                return true;
            }
            default: {
                // Unknown codes fall back to Binder's default handling.
                return super.onTransact(code, data, reply, flags);
            }
        }
    }
}//Class End.
