/*
 * Handles view updates while the activity is not destroyed. Message 60634 records the chapter
 * index from arg1, takes that chapter's reader and starts a LoadPagesTask. Any other message
 * redraws the view; once pageLoaded exists it marks pages loaded and runs the post-load steps:
 * hide waiting, update page info, run a pending jump, ensure the popup menu, arm the delayed and
 * auto-read handlers, then either reload after 100 ms or show the text-viewer wizard.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.os.Handler;
import android.os.Message;

import com.baidu.shuchengreadersdk.shucheng91.common.wizard.WizardOverlay;
import com.baidu.shuchengreadersdk.shucheng91.common.wizard.WizardType;

class ViewerUpdateHandler extends Handler {
	final TextViewerActivity activity;

	ViewerUpdateHandler(TextViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.destroyed)
			return;

		if (msg.what == 60634
				&& activity.readerView != null) {
			// Clearing pendingTask ends the message relay in ReadMessageHandler.
			activity.pendingTask = null;
			activity.currentChapterIndex = msg.arg1;
			activity.pagingReader = activity.textPanel.getCurrentChapter().getReader();
			activity.bookmarkChapterIndex = activity.currentChapterIndex;
			new LoadPagesTask(this).execute();
			return;
		}
		if (activity.readerView != null) {
			// the pages are drawn: the book's cached first page is no longer shown, and text can be picked
			activity.readerView.setDrawBookCacheState(false);
			activity.readerView.invalidate();
		}

		if (activity.pageLoaded != null) {
			synchronized (activity.pageLoaded) {
				activity.pageLoaded = true;
				if (activity.isWaiting()) {
					activity.hideWaiting();
					if (activity.readerView != null) {
						activity.readerView.setWaiting(false);
					}
				}
				activity.updatePageInfo();
				if (activity.jumpRequest.pending) {
					activity.jumpToPosition(activity.jumpRequest.position);
					activity.jumpRequest.pending = false;
				}
				activity.ensurePopupMenu();
				if (activity.onlineRead != 0) {
					activity.onlineRead = 0;
					activity.retainedFlagOne = false;
					activity.delayedHandler.sendEmptyMessageDelayed(0, 500L);
				}
				// Auto-read is armed only when the activity is resumed and auto-scrolling but not
				// yet started; RefreshHandler then starts the page-turn thread about 3 seconds
				// later.
				if (activity.resumed && activity.autoScrolling && !activity.autoReadStarted) {
					if (activity.percentWindow != null)
						activity.percentWindow.setVisible(true);
					activity.autoReadHandler.sendEmptyMessageDelayed(0, 3000L);
				}
			}
			// The reload and the wizard exclude each other: a pending next jump reloads through a
			// new DelayedReloadHandler and clears the flag, and only otherwise is the wizard
			// shown.
			if (activity.needToJumpNext) {
				new DelayedReloadHandler(this).sendEmptyMessageDelayed(0, 100L);
				activity.needToJumpNext = false;
			} else
				WizardOverlay.show(activity, WizardType.text_viewer);
		}
	}
}
