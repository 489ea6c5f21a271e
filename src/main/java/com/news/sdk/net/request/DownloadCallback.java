/*
 * Callback that receives either the downloaded file or an error message.
 */
package com.news.sdk.net.request;

import java.io.File;

public interface DownloadCallback {
	void onFileDownloaded(File file);
	
	void onDownloadFailed(String error);
}
