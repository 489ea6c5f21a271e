/*
 * Reacts to DownloadManager completion broadcasts for one AdApkDownloader. On the first matching
 * broadcast it fires the completion tracking URL, looks up the downloaded file and launches its
 * installer, then schedules the install tracking request one second later.
 */
package com.news.sdk.fragment.ad;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;

import com.news.NewsApp;
import com.news.sdk.net.NetInterfaceManager;
import com.news.sdk.net.bean.adbean.AdItem;
import com.news.sdk.util.AdItemHelper;
import com.news.sdk.util.IntentUtils;
import com.news.sdk.util.Logger2;

class ApkDownloadReceiver extends BroadcastReceiver {
	final AdApkDownloader owner;
	final AdItem adItem;
	final int trackType;
	final DownloadManager downloadManager;

	ApkDownloadReceiver(AdApkDownloader owner, AdItem adItem,
						int trackType, DownloadManager downloadManager) {
		super();
		this.owner = owner;
		this.adItem = adItem;
		this.trackType = trackType;
		this.downloadManager = downloadManager;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onReceive(Context context, Intent intent) {
		if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
			long downId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
			// Broadcasts for other downloads are ignored, and downloadFinished makes a repeated
			// broadcast for the same id do nothing.
			if (owner.downloadId != downId || owner.downloadFinished) {
				return;
			}
			owner.downloadFinished = true;

			if (owner.completeUrl != null) {
				NetInterfaceManager.getInstance().sendUrlRequest(owner.completeUrl);
				AdItemHelper.getInstance().reportDownloadSucceed(adItem, trackType);
			}
			try {
				long downloadId = intent.getLongExtra(
						DownloadManager.EXTRA_DOWNLOAD_ID, -1);
				if (owner.downloadId == downloadId) {
					final DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
					Cursor cursor = downloadManager.query(query);
					// A null cursor returns here, which also skips the delayed install report
					// below.
					if (cursor == null) {
						return;
					}
					try {
						if (cursor.moveToFirst()) {
							// COLUMN_LOCAL_FILENAME is deprecated, which is what the suppression
							// on onReceive covers.
							String filename = cursor.getString(cursor
									.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_FILENAME));
							Intent installIntent = IntentUtils.createInstallIntent(filename);
							NewsApp.getApplication().startActivity(installIntent);
						}
					} finally {
						cursor.close();
					}
				}

			} catch (Exception e) {
				// A failure while querying or starting the installer is only logged, and the
				// install report below is still scheduled.
				Logger2.verbose("downloadApk","install apk error2 " + e.toString());
			}
			// new Handler() binds to the thread running onReceive, which for a receiver registered
			// without a handler is the main thread.
			new Handler().postDelayed(new ApkInstallReportRunnable(this), 1000);
		}
	}
}
