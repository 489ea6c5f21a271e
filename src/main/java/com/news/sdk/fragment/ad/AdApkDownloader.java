/*
 * Starts an ad APK download with the system DownloadManager and listens for it to complete.
 * Tracking URLs are read from the ad first. The start-tracking request fires before enqueueing,
 * while the completion and install URLs are kept in fields that ApkDownloadReceiver and
 * ApkInstallReportRunnable read later.
 */
package com.news.sdk.fragment.ad;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.news.NewsApp;
import com.news.sdk.R;
import com.news.sdk.net.NetInterfaceManager;
import com.news.sdk.net.bean.adbean.AdItem;
import com.news.sdk.util.AdItemHelper;

public class AdApkDownloader {
	private BroadcastReceiver receiver;
	/**
	 * Id returned by enqueue; the receiver ignores completions that carry any other id.
	 */
	long downloadId;

	private String cachedUrl = null;
	String completeUrl = null;
	String installUrl = null;
	boolean downloadFinished;

	public void startDownload(final Context context, String downloadUrl, final String from, final AdItem adItem,
			int accept_network,final int trackType) throws Exception {

		// A null or empty URL does nothing: no tracking, no download and no receiver.
		if (downloadUrl != null && !TextUtils.isEmpty(downloadUrl)) {
			this.downloadFinished = false;
			cachedUrl = AdItemHelper.getInstance().getShowTrackingUrl(adItem, from);
			completeUrl = AdItemHelper.getInstance().getClickTrackingUrl(adItem, from);
			installUrl = AdItemHelper.getInstance().getDownloadTrackingUrl(adItem, from);

			if (cachedUrl != null) {
				NetInterfaceManager.getInstance().sendUrlRequest(cachedUrl);
				AdItemHelper.getInstance().reportDownloadStart(adItem, trackType);

			}
			final DownloadManager downloadManager = (DownloadManager) context
					.getSystemService(Context.DOWNLOAD_SERVICE);
			final DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
			// If the public directory cannot be created, this throws IllegalStateException; it is
			// ignored and the download keeps the manager's default location.
			try {
				request.setDestinationInExternalPublicDir(
						"newsdownload", downloadUrl
								.hashCode() + ".apk");
			} catch (IllegalStateException e) {

			}
			request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
			// accept_network is passed unchanged as the DownloadManager network-type bit mask.
			request.setAllowedNetworkTypes(accept_network);
			request.setMimeType("application/vnd.android.package-archive");
			downloadId = downloadManager.enqueue(request);

			final IntentFilter filter = new IntentFilter(
					DownloadManager.ACTION_DOWNLOAD_COMPLETE);
			// Registered on the application context rather than the passed context; each call
			// registers a new receiver and replaces this field.
			receiver = new ApkDownloadReceiver(AdApkDownloader.this, adItem,trackType, downloadManager);

			NewsApp.getApplication().registerReceiver(receiver, filter);
			Toast.makeText(NewsApp.getApplication(), R.string.downloading, Toast.LENGTH_SHORT).show();
		}
	}


}
