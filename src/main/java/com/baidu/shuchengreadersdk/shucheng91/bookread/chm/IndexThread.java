/*
 * Background thread that only posts message 0, so IndexHandler builds the list on the main thread.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.chm;

class IndexThread extends Thread {
	final CHMIndex2Activity activity;

	IndexThread(CHMIndex2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.uiHandler.sendEmptyMessage(0);
	}
}
