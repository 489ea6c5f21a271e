/*
 * Main-looper handler that replays cover loads posted by CoverLoadTask. A what-0 message carries a
 * CoverLoadRequest, and loadCover reruns with runOnNewThread false so the rerun cannot queue
 * another task. Other codes are ignored, and exceptions are logged.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.shelf.cover;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.nd.android.pandareaderlib.util.Logger2;

class CoverHandler extends Handler {
	final BookShelfManager manager;

	CoverHandler(BookShelfManager manager, Looper looper) {
		super(looper);
		this.manager = manager;
	}

	@Override
	public void handleMessage(Message msg){
		switch (msg.what) {
			case 0:
				try {
					CoverLoadRequest request = (CoverLoadRequest)msg.obj;
					manager.loadCover(request.bookInfo, request.view,false, request.callback);
				}
				catch (Exception e) {
					Logger2.e(e);
				}
				break;
			default:
				break;
		}
	}

}
