package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * 核心拆分交互状态
 *
 */
public interface SplitChapterClient extends IInterface {
	
	/** 当前进度 */
	public void onProgress(int progress) throws RemoteException;
	
	/** 当前状态 */
	public void onStatus(int status) throws RemoteException;
	
}
