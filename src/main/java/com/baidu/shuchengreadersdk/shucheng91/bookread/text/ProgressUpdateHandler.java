/*
 * On each message, saves the read location and page index, works out how far through the text the
 * reader is, and pushes that percent to the shared progress tracker and the battery banner. It
 * then sets the popup menu's bookmark mark from whether a bookmark exists at the current place.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.os.Handler;
import android.os.Message;

import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.ReadProgressTracker;
import com.baidu.shuchengreadersdk.shucheng91.util.Logger2;

class ProgressUpdateHandler extends Handler {
	final TextViewerActivity activity;

	ProgressUpdateHandler(TextViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.readerView != null) {
			// the page shown is where a change of font or spacing lays the text out again
			activity.readOffset = activity.getReadLocation();
			activity.readPageOffset = activity.getReadIndex();
			float p = activity.readerView.getShowPercent();// 判断是否是最后一页

			Logger2.logInfoWithTag(TextViewerActivity.TAG, "next => currentPosition:"
					+ activity.filePosition + ",currentChapterIndex:"
					+ activity.bookmarkChapterIndex + ",percent:" + p);

			// 1.0 stays only at the true end: online, the last chapter or no session; for .ndz,
			// .epub or .chm, no next file; otherwise a local book, or the intent's isLast extra
			// (default true). Example: online chapter 4 of 10 gives 4 >= 9 false, so p becomes
			// 0.999.
			if (p >= 1.0f
					&& !(activity.isOnlineRead() ? (activity.novelZoneSession == null || activity.currentChapterIndex >= activity.novelZoneSession.getChapterTotal() - 1)
							: ((activity.isExtension(".ndz")
									|| activity.isExtension(".epub") || activity.isExtension(".chm")) ? activity.nextFile == null
									: (!activity.isOnlineBook || activity
											.getIntent().getBooleanExtra(
													"isLast", true))))) {
				p = 0.999f;
			}
			ReadProgressTracker.getInstance().updatePercent(p);
			if (activity.batteryBanner != null) {
				activity.batteryBanner.setPercent(p);
			}

			// A NullPointerException while updating the menu is swallowed, and the mark stays as
			// it was.
			try {
				if (activity.popupMenu != null && activity.popupMenu.isShowing()) {
					if (activity.hasBookmarkAtCurrent())
						activity.popupMenu.markBookmarked();
					else
						activity.popupMenu.markUnbookmarked();
				}
			} catch (NullPointerException e) {
			}
		}
	}
}
