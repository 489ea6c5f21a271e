/*
 * Maps HTTP status codes to callback events: 2xx goes to onHttpSuccess, 4xx and 5xx become onError
 * with code -9, and other codes such as 3xx are ignored.
 */
package com.baidu.shuchengreadersdk.shucheng.service.updatemgr.download;

import com.baidu.shuchengreadersdk.netprotocol.netengine.MessageHandler.OnHTTPStatusListener;

class HttpStatusListener implements OnHTTPStatusListener {
	final DownloadCallback callback;
	final Downloader outer;

	HttpStatusListener(Downloader outer, DownloadCallback callback) {
		this.outer = outer;
		this.callback = callback;
	}

	@Override
	public void onHTTPStatus(int taskID, int statusCode) {
		if (statusCode >= 200 && statusCode < 300
				&& callback != null) {
			callback.onHttpSuccess(statusCode);
		} else if ((statusCode / 100 == 4 || statusCode / 100 == 5)
				&& callback != null) {
			callback.onError(-9, null);
		}
	}
}
