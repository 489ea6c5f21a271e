/*
 * Redraws the chapter list on its looper thread for any message; LoadChaptersThread posts one
 * after its load.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text.readfile;

import android.os.Handler;
import android.os.Message;

class UpdateHandler extends Handler {
	final ChapterIdentify chapter;
	
	 UpdateHandler(ChapterIdentify parent) {
		super();
		chapter = parent;
	}

	@Override
	public void handleMessage(Message msg) {
		chapter.refreshView();
	}
}
