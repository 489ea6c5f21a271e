/*
 * Loads the book's chapter list off the UI thread, starting from the last read index, stores it on
 * the activity, then sends message 0 to its handler.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.epub;

class ChapterLoadThread extends Thread {
	private final EpubInfoActivity activity;

	ChapterLoadThread(EpubInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ChapterLoader loader = ChapterLoader.create(activity.bookPath);
		loader.setStartIndex(activity.lastReadIndex);
		activity.bookInfo = loader.load();
		activity.loadHandler.sendEmptyMessage(0);
	}
}
