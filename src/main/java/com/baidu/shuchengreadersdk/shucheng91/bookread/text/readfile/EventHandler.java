/*
 * Applies split-service events on this handler's looper thread. Message 0 carries a Bundle whose
 * progress value goes to the progress bar. Message 1 reloads and redraws the chapter list after a
 * split ends.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text.readfile;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;
import android.os.Message;

class EventHandler extends Handler {
	
	final ChapterIdentify chapter;
	
	EventHandler(ChapterIdentify parent) {
		super();
		chapter = parent;
	}

	@Override
	public void handleMessage(Message msg) {
		switch(msg.what) {
		case 0:
			// The value is -1 when the bundle has no progress entry.
			int progress = ((Bundle)msg.obj).getInt("progress", -1);
			if(chapter.progressBar != null) {
				((ProgressBar) chapter.progressBar).setProgress(progress);
			}
			break;
		case 1:
			// Both lists are cleared because loadChapters appends to them.
			if(chapter.chapterItems != null) {
				chapter.chapterItems.clear();
			}
			if(chapter.pages != null) {
				chapter.pages.clear();
			}
			chapter.loadChapters();
			chapter.refreshView();
			break;
		}
	}

}
