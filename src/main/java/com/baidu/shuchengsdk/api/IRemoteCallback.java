/*
 * Binder interface for a single result callback carrying a result code, an error message and a
 * Bundle of data.
 */
package com.baidu.shuchengsdk.api;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IRemoteCallback extends IInterface {
    /*
     *	onResult
     *	@resultcode int
     *	@data bundle
     */
    public void onResult(int resultcode, String errMsg, Bundle data) throws RemoteException;
}
