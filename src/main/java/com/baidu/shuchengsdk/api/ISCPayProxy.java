/*
 * Client side of the ISCPay binder interface. pay writes the interface token, the order and the
 * callback's binder into a Parcel, runs the pay transaction on the remote binder and waits for the
 * reply.
 */
package com.baidu.shuchengsdk.api;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class ISCPayProxy implements ISCPay {

    private IBinder remote;

    ISCPayProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void pay(PayOrderInfo payOrderInfo, IRemoteCallback callback) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.baidu.shuchengsdk.api.ISCPay");
            // A leading 1 or 0 tells the receiving side whether an order follows, so a null order
            // can still be sent.
            if (payOrderInfo != null) {
                _data.writeInt(1);
                payOrderInfo.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }
            _data.writeStrongBinder((callback != null ? callback.asBinder() : null));
            remote.transact(ISCPayStub.TRANSACTION_pay, _data, _reply, 0);
            // Rethrows here any exception that the remote side wrote into the reply.
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }
}
