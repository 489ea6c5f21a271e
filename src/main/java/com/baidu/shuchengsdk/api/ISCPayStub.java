/*
 * Server-side base for the pay interface. onTransact reads an optional PayOrderInfo and a callback
 * binder from each pay transaction and hands them to the subclass's pay. asInterface returns the
 * local object when in-process, otherwise an ISCPayProxy.
 */
package com.baidu.shuchengsdk.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ISCPayStub extends Binder implements ISCPay {


    private static final String DESCRIPTOR = "com.baidu.shuchengsdk.api.ISCPay";

    /**
     * Construct the stub at attach it to the interface.
     */
    public ISCPayStub() {
        this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Cast an IBinder object into an ISCPay interface, generating a
     * proxy if needed.
     */
    public static ISCPay asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if (((iin != null)) && (iin instanceof ISCPay)) {
            return ((ISCPay) iin);
        }
        return new ISCPayProxy(obj);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /**
     * This is the only method code, and the sender must use the same value.
     */
    static final int TRANSACTION_pay = IBinder.FIRST_CALL_TRANSACTION;


    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case INTERFACE_TRANSACTION: {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            case TRANSACTION_pay: {
                data.enforceInterface(DESCRIPTOR);
                PayOrderInfo _arg0;
                // A leading int marks presence. A 0 means a null order; any other value means a
                // PayOrderInfo follows, which its CREATOR reads field by field.
                if ((0 != data.readInt())) {
                    _arg0 = PayOrderInfo.CREATOR.createFromParcel(data);
                } else {
                    _arg0 = null;
                }
                IRemoteCallback _arg2;
                // The callback binder follows the order, and a null binder yields a null callback.
                _arg2 = RemoteCallbackStub.asInterface(data.readStrongBinder());
                pay(_arg0, _arg2);
                reply.writeNoException();
                return true;
            }
        }
        return super.onTransact(code, data, reply, flags);

    }

}
