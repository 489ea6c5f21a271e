/*
 * Runs ViewerActivity.loadBookFromIntent on a thread lowered to background priority. Any Exception
 * it throws is logged, not propagated, so the thread ends quietly on failure.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.os.Process;

import com.baidu.shuchengreadersdk.shucheng91.util.Logger2;

/**
 * 异步加载读页文本线程
 *
 */
class PageLoadThread extends Thread {
    final ViewerActivity activity;
    
	PageLoadThread(ViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
		try {
			activity.loadBookFromIntent();
		} catch (Exception e) {
			Logger2.error("ViewerActivity", "Thread Exception", e);
		}		
	}
	
}
