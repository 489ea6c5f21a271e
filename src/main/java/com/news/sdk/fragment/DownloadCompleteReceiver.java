/*
 * Listens for download-complete broadcasts. When the finished ID matches the fragment's
 * downloadId, it reads the file's local path from DownloadManager, opens it through an intent from
 * IntentUtils and unregisters the fragment's receiver. Broadcasts for other downloads are ignored.
 */
package com.news.sdk.fragment;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.news.NewsApp;
import com.news.sdk.util.IntentUtils;

class DownloadCompleteReceiver extends BroadcastReceiver {

    final DetailFragment fragment;
    final DownloadManager downloadManager;

    DownloadCompleteReceiver(DetailFragment detailFragment, DownloadManager dmn) {
        fragment = detailFragment;
        downloadManager = dmn;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // -1 is returned when the extra is missing, so it never matches unless
            // fragment.downloadId is itself -1.
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (fragment.downloadId == downloadId) {
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(downloadId);
                Cursor cursor = downloadManager.query(query);
                try {
                    if (cursor != null && cursor.moveToFirst()) {
                        String downloadFileLocalUri = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_FILENAME));
                        Intent openFile = IntentUtils.createOpenFileIntent(downloadFileLocalUri);
                        NewsApp.getApplication().startActivity(openFile);
                        // The receiver is unregistered only after a row is found, so a matching
                        // broadcast whose query returns no row leaves it registered.
                        NewsApp.getApplication().unregisterReceiver(fragment.downloadReceiver);
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        } catch (Exception e) {
        }
    }

}
