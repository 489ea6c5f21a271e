/*
 * Forwards each progress update from the network engine to the callback's onProgress with the
 * engine's value unchanged, and does nothing when there is no callback.
 */
package com.baidu.shuchengreadersdk.shucheng.service.updatemgr.download;

import com.baidu.shuchengreadersdk.netprotocol.netengine.MessageHandler.OnProcessUpdateListener;

class UpdateProgressListener implements OnProcessUpdateListener {
	final DownloadCallback callback;
	final Downloader outer;
	UpdateProgressListener(Downloader outer, DownloadCallback callback) {
		this.outer=outer;
		this.callback = callback;
	}

	@Override
	public void onProcessUpdate(int taskID, int updateProgress) {
		if(callback!=null){
			callback.onProgress(updateProgress);
		}
	}
}
