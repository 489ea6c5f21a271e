/*
 * Links the split-service bind to ChapterIdentify. On connect it stores the service interface in
 * the activity, registers the activity's callback and starts identification unless a splitter is
 * already active. On disconnect it cancels the split and clears the reference.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text.readfile;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.baidu.shuchengreadersdk.shucheng91.bookread.text.SmartSplitChapter;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.SplitServiceStub;
import com.nd.android.pandareaderlib.util.Logger2;

class ChapterServiceConnection implements ServiceConnection {
	
	final ChapterIdentify chapter;
	
	ChapterServiceConnection(ChapterIdentify chapter) {
		this.chapter = chapter;
	}
	
	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		chapter.service = SplitServiceStub.asInterface(service);
		
		try {
			chapter.service.registerCallback(chapter.serviceCallback);
			
			// When a split is already running, only the callback is registered, so that split's
			// progress still reaches the activity.
			if(!SmartSplitChapter.isSplitterActive()) {
				chapter.service.startIdentify();
			}
		} catch(Exception e) {
			Logger2.printException(e);
		}
	}
	@Override
	public void onServiceDisconnected(ComponentName name) {
		
		try {
			chapter.service.cancelSplit();
		} catch(Exception e) {
			Logger2.printException(e);
		}
		chapter.service = null;
	}
}
