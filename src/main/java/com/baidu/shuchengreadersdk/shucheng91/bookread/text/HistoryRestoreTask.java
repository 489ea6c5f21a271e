/*
 * Restores the activity's reading position from its saved history entry, then signals that
 * restoring is done.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import com.nd.android.pandareaderlib.util.Logger2;

class HistoryRestoreTask implements Runnable {
	
	final ViewerActivity activity;
	
	HistoryRestoreTask(ViewerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		try {
			HistoryEntry item = this.activity.getHistoryEntry();
			if (item != null) {
				this.activity.restoreHistory(item.path, item.position, item.offset,
						item.chapter);
				Logger2.logInfo("history: " + item.position + " ," + item.chapter);
			}
			// Called even when there is no history entry. Any throwable from the restore or the
			// callback is logged and not rethrown.
			this.activity.onHistoryRestored();
		} catch (Throwable e) {
			Logger2.logThrowable(e);
		}
	}
}
