/*
 * Finishes a download task by reporting success or failure to the caller, then resets the
 * downloader's shared transfer state for that task.
 */
package com.baidu.shuchengreadersdk.shucheng.service.updatemgr.download;

import com.baidu.shuchengreadersdk.netprotocol.netengine.MessageHandler.OnProcessCompleteListener;

class CompleteListener implements OnProcessCompleteListener {
	final DownloadCallback callback;
	final StringBuilder builder;
	final Downloader outer;
	CompleteListener(Downloader outer, DownloadCallback callback, StringBuilder builder) {
		this.outer = outer;
		this.callback = callback;
		this.builder = builder;
	}

	@Override
	public void onProcessComplete(int taskID, int statuscode) {
		if(callback!=null){
			if(statuscode == 0){
				// The reported URL is the builder's text, which is the requested URL followed by
				// any redirect URLs that RedirectListener appended.
				callback.onComplete(0, builder.toString());
			}else{
				callback.onError(statuscode, null);
			}
		}
		// Runs even when no callback is set, so the sleep time and the task's cached header fields
		// are cleared on every completion.
		outer.resetSleepTime();
		outer.clearCacheHeaderFields(taskID);
	}
}
