/*
 * Caller-side proxy for a SplitChapterClient that lives behind a binder. Each method writes the
 * interface token and one int into a pooled Parcel. It then transacts synchronously with the
 * matching SplitChapterClientStub code and rethrows any exception recorded in the reply.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 
 * 核心拆分客户端代理
 *
 */
class SplitChapterClientProxy implements SplitChapterClient {

	private IBinder remote;

	SplitChapterClientProxy(IBinder iBinder){
		remote = iBinder;
	}

	@Override
	public IBinder asBinder() {
		return remote;
	}

	@Override
	public void onProgress(int progress) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try{
			data.writeInterfaceToken(SplitChapterClientStub.DESCRIPTOR);
			data.writeInt(progress);
			remote.transact(SplitChapterClientStub.METHOD_ON_PROGRESS, data, reply, 0);
			reply.readException();
		}finally{
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public void onStatus(int status) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try{
			data.writeInterfaceToken(SplitChapterClientStub.DESCRIPTOR);
			data.writeInt(status);
			remote.transact(SplitChapterClientStub.METHOD_ON_STATUS, data, reply, 0);
			reply.readException();
		}finally{
			reply.recycle();
			data.recycle();
		}
	}

}
