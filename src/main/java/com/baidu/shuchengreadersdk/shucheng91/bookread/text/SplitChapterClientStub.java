/*
 * Receiving side of the SplitChapterClient binder interface: subclasses implement onProgress and
 * onStatus, and onTransact unpacks each call after checking the interface token. The two method
 * codes and DESCRIPTOR must match what SplitChapterClientProxy writes.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 核心拆分客户端存根
 *
 */
public abstract class SplitChapterClientStub extends Binder implements SplitChapterClient {

    static final String DESCRIPTOR = "com.baidu.shuchengreadersdk.shucheng91.bookread.text.SmartSplitChapterClient";

    static final int METHOD_ON_PROGRESS = IBinder.FIRST_CALL_TRANSACTION;

    static final int METHOD_ON_STATUS =  IBinder.FIRST_CALL_TRANSACTION+ 1;

	/**
	 * Returns the local object itself when the binder lives in this process, and otherwise wraps
	 * the binder in a proxy. A null binder gives null.
	 */
	public static SplitChapterClient asInterface(IBinder iBinder){
		if(iBinder == null){
			return null;
		}
		IInterface inter = iBinder.queryLocalInterface(DESCRIPTOR);
		if(inter == null || !(inter instanceof SplitChapterClient)){
			return new SplitChapterClientProxy(iBinder);
		}
		return (SplitChapterClient) inter;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		switch (code) {
			case IBinder.INTERFACE_TRANSACTION:
			{
				reply.writeString(DESCRIPTOR);
				break;
			}
			case METHOD_ON_PROGRESS:
			{
				// enforceInterface rejects parcels whose token differs from DESCRIPTOR before any
				// argument is read.
				data.enforceInterface(DESCRIPTOR);
				int progress = data.readInt();
				onProgress(progress);
				reply.writeNoException();
				break;
			}
			case METHOD_ON_STATUS:
			{
				data.enforceInterface(DESCRIPTOR);
				int status = data.readInt();
				onStatus(status);
				reply.writeNoException();
				break;
			}
			default:
			{
				return super.onTransact(code, data, reply, flags);
			}
		}
		return true;
	}
}
