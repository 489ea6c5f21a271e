/*
 * Receives split-service callbacks and passes them to the activity's eventHandler, so list and
 * progress updates run on that handler's thread. Progress goes out as message 0 with a Bundle. A
 * status report, whatever its code, unbinds and drops the service, then posts message 1 to reload
 * the list.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text.readfile;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.baidu.shuchengreadersdk.shucheng91.bookread.text.SplitChapterClient;

class ServiceCallback implements SplitChapterClient {
	
	final ChapterIdentify chapter;
	
	 ServiceCallback(ChapterIdentify chapter) {
		super();
		this.chapter = chapter;
	}

	@Override
	public IBinder asBinder() {
		return null;
	}

	@Override
	public void onProgress(int progress) throws RemoteException {
		Bundle bundle = new Bundle();
		bundle.putInt("progress",progress);
		chapter.eventHandler.sendMessage(chapter.eventHandler.obtainMessage(0, bundle));
	}

	@Override
	public void onStatus(int code) throws RemoteException {
		// unbind split chapter service
		chapter.unbindService(chapter.serviceConnection);
		// bound is cleared here so that onDestroy does not unbind again.
		chapter.bound = false;
		chapter.service.cancelSplit();
		chapter.service = null;
		
		chapter.eventHandler.sendEmptyMessage(1);
	}

}
