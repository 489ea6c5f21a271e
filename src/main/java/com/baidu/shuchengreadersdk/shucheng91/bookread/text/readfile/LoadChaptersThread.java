/*
 * Runs the chapter load off the UI thread, then posts to updateHandler, so refreshView runs on the
 * handler's thread once the data is ready.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text.readfile;

class LoadChaptersThread extends Thread {
	final ChapterIdentify chapter;
	
	LoadChaptersThread(ChapterIdentify chapter) {
		super();
		this.chapter = chapter;
	}

	@Override
	public void run() {
		chapter.loadChapters();
		if (chapter.updateHandler != null) {
			chapter.updateHandler.sendEmptyMessage(0);
		}
	}
}
