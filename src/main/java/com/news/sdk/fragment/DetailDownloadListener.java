/*
 * Handles downloads that start inside the detail WebView. A video response that passes the
 * isAttachment check is looked up as a VIEW intent: an HLS playlist is launched in the resolved
 * external activity, and any other type goes to the download path. When no external activity
 * resolves, or the check fails, the fragment's own download runs behind shouldSkipDownload, and a
 * failure is logged and shown as a toast.
 */
package com.news.sdk.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;
import android.webkit.DownloadListener;
import android.widget.Toast;

import com.news.sdk.R;

class DetailDownloadListener implements DownloadListener {

    final DetailFragment fragment;

    DetailDownloadListener(DetailFragment detailFragment) {
        fragment = detailFragment;

    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                long contentLength) {
        boolean isOK = true;
        // Another app is tried only when isAttachment returns true and the MIME type contains
        // "video"; in every other case isOK stays false and the download path runs.
        if (!isAttachment(contentDisposition) || !mimetype.contains("video")) {
            isOK = false;
        } else {
            isOK = tryOpenInApp(url, contentDisposition, mimetype);
        }

        if (isOK == false) {
            tryDownload(url, contentDisposition, mimetype);
        }

    }

    private boolean tryOpenInApp(String url, String contentDisposition, String mimeType) {
        boolean isOK = false;
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // MATCH_DEFAULT_ONLY limits the lookup to activities that accept CATEGORY_DEFAULT, which
        // is what startActivity needs for an implicit intent.
        ResolveInfo info = fragment.activity.getPackageManager().resolveActivity(intent,
                PackageManager.MATCH_DEFAULT_ONLY);

        if (isExternalActivity(info)) {
            if (isHlsMimeType(mimeType)) {
                fragment.activity.startActivity(intent);
                onExternalHandled();
            } else {
                downloadWithIntent(url, contentDisposition, mimeType, intent);
            }
            // true means an app other than this activity handles the type, even when the result
            // was a download rather than a launch.
            isOK = true;
        }
        return isOK;
    }

    private boolean isAttachment(String disposition) {
        return disposition == null || !disposition.regionMatches(true, 0, "attachment", 0, 10);
    }

    private boolean isHlsMimeType(String mimeType) {
        return mimeType.equalsIgnoreCase("application/x-mpegurl") ||
                mimeType.equalsIgnoreCase("application/vnd.apple.mpegurl");
    }

    private void onExternalHandled() { }

    /**
     * Returns false when nothing resolves. Otherwise it returns true if the resolved activity
     * differs from the current one in package or class name, so an intent that resolves back to
     * this same screen does not count as external.
     */
    private boolean isExternalActivity(ResolveInfo info) {
        if (info != null) {
            ComponentName current = fragment.activity.getComponentName();
            String packageName = info.activityInfo.packageName;
            String activityName = info.activityInfo.name;

            return !current.getPackageName().equals(packageName) ||
                    !current.getClassName().equals(activityName);
        }

        return false;
    }

    private void downloadWithIntent(String url, String contentDisposition, String mimeType, Intent intent) {
        tryDownload(url, contentDisposition, mimeType);
    }

    private void tryDownload(String url, String contentDisposition, String mimeType) {
        // shouldSkipDownload can stop the download. Exceptions from startDownload are logged and
        // reported to the user.
        if (!fragment.shouldSkipDownload(fragment.activity)) {
            try {
                fragment.startDownload(url, contentDisposition, mimeType);
            } catch (Exception e) {
                Log.e("DetailDownloadListener", "Download failed: " + url, e);
                Toast.makeText(fragment.activity, R.string.sc_download_fail, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
