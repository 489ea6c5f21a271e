/*
 * Handles a failed download task: a non-zero status is passed to the callback with its exception,
 * and then the downloader's sleep time and the task's cached header fields are reset.
 */
package com.baidu.shuchengreadersdk.shucheng.service.updatemgr.download;

import com.baidu.shuchengreadersdk.netprotocol.netengine.MessageHandler.OnProcessErrorListener;

class ErrorListener implements OnProcessErrorListener {
	final DownloadCallback callback;
	final Downloader outer;
	ErrorListener(Downloader outer, DownloadCallback callback) {
		this.outer=outer;
		this.callback = callback;
	}

	@Override
	public void onProcessError(int taskID, int statusCode, Exception e) {
		// A status of 0 is not reported as an error, but the cleanup below still runs.
		if(statusCode != 0){
			if(callback!=null){
				callback.onError(statusCode, e);
			}
		}
		outer.resetSleepTime();
		outer.clearCacheHeaderFields(taskID);
	}
}
