package com.news.sdk.net.request;

import android.util.Log;

import com.android.volley.Response;
import com.news.sdk.fragment.ad.AdApkDownloader;
import com.news.sdk.net.bean.adbean.AdKeyValue;

class AdDownloadListener implements Response.Listener {
	final AdDownloadRequest request;
	
	AdDownloadListener(AdDownloadRequest request) {
		this.request = request;
	}

	@Override
	public void onResponse(Object response) {
		showAd((AdKeyValue) response);
	}

	/**
	 * Passes the destination link as the download address and the click id as key, with the
	 * request's state and position. Any exception is logged.
	 */
	public void showAd(AdKeyValue response) {
		String key = response.getKey();
		String val = response.getValue();
		try {
			AdApkDownloader dp = new AdApkDownloader();
			dp.startDownload(request.context, val, key, request.adItem,request.state,request.position);
		} catch (Exception e) {
			Log.e("AdDownloadListener", "Failed to start APK download", e);
		}
	}
}
