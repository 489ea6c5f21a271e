/*
 * On any message, starts the page-turn thread, setting the auto-read flag first so later messages
 * do nothing until the flag is cleared.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {
	final TextViewerActivity activity;

	RefreshHandler(TextViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (!activity.autoReadStarted) {
			activity.autoReadStarted = true;
			activity.startPageTurnThread();
		}
	}
}
