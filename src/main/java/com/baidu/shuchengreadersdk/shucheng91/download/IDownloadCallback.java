/*
 * Declares the download lifecycle events a callback receives over Android binder IPC, each tagged
 * with an id and key and able to throw RemoteException; the nested Stub resolves only callbacks
 * that implement the interface directly.
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

import android.os.IInterface;
import android.os.RemoteException;

public interface IDownloadCallback extends IInterface {
    void onStart() throws RemoteException;

    void onComplete(int id, String key) throws RemoteException;

    void onErrorCode(int id, String key, int code) throws RemoteException;

    void onProgressValue(int id, String key, long value) throws RemoteException;

    void onProgressBytes(int id, String key, long current, long total) throws RemoteException;

    void onPause(int id, String key) throws RemoteException;

    void onResume(int id, String key) throws RemoteException;

    void onCancel(int id, String key) throws RemoteException;

    void onRetry(int id, String key) throws RemoteException;

    /** A callback living in this process: the binder is the callback itself. */
    abstract class Stub extends android.os.Binder implements IDownloadCallback {

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        /**
         * Returns the binder cast to the interface when it implements it; any binder that does
         * not, including null, gives null.
         */
        public static IDownloadCallback asInterface(android.os.IBinder binder) {
            return binder instanceof IDownloadCallback ? (IDownloadCallback) binder : null;
        }
    }
}
