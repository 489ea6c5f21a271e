/*
 * Fetches the text panel's current chapter on a background thread, then on the UI thread copies
 * its path and content into the activity, refreshes the book name and reports a read event.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.os.AsyncTask;

import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.bookinfo.ChapterSource;

class LoadPagesTask extends AsyncTask {
	final ViewerUpdateHandler viewerHandler;

	LoadPagesTask(ViewerUpdateHandler viewerHandler) {
		this.viewerHandler = viewerHandler;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return viewerHandler.activity.textPanel.getCurrentChapter();
	}

	@Override
	protected void onPostExecute(Object object) {
		ChapterSource source = (ChapterSource) object;
		// A null chapter leaves the activity's path and chapter name unchanged.
		if (source != null) {
			viewerHandler.activity.filePath = source.getPath();
			viewerHandler.activity.displayPath = viewerHandler.activity.filePath;
			viewerHandler.activity.chapterName = source.getContent();
			viewerHandler.activity.updateBookName();
			viewerHandler.activity.reportReadEvent();
		}
	}
}
