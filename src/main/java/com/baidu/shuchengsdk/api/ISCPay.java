/*
 * Binder interface that asks for an order to be paid and reports the result through a callback.
 */
package com.baidu.shuchengsdk.api;

import android.os.IInterface;
import android.os.RemoteException;

public interface ISCPay extends IInterface {
    /**
     * Pay
     */
    public void pay(PayOrderInfo payOrderInfo, IRemoteCallback callback) throws RemoteException;
}
