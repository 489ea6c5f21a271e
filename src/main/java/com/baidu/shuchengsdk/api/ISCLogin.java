/*
 * Binder interface whose login call takes a callback used to report the outcome.
 */
package com.baidu.shuchengsdk.api;

import android.os.IInterface;
import android.os.RemoteException;

public interface ISCLogin extends IInterface {
    /*
    *	@callback:登陆后回调
     */
    public void login(IRemoteCallback callback) throws RemoteException;
}
