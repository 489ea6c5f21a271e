/*
 * Builds a full-screen dialog holding one WebView that loads the session's offerwall URL with the
 * device id appended as a query parameter. Links that carry package_name are kept out of the
 * WebView and handed to DownloadManager2 as download tasks, while every other link loads in place.
 */
package com.melrodor.sdk.other;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melrodor.sdk.offerwall.core.DownloadManager2;

/**
 * Full-screen dialog showing the offerwall page the server named in the session; an offer taken
 * there is downloaded.
 */
public class OfferwallDialog extends Dialog {

    public OfferwallDialog(Activity activity) {
        super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        WebView webView = new WebView(activity);
        webView.setWebViewClient(new WebViewClient() {
            /** An offer's link (it names the package) downloads the offer instead of opening. */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri link = Uri.parse(url);
                // Returning false lets the WebView load the link itself.
                if (link.getQueryParameter("package_name") == null) {
                    return false;
                }
                DownloadTask task = new DownloadTask();
                // The whole link, query included, becomes the download URL.
                task.url = url;
                task.offerId = link.getQueryParameter("offer_id");
                task.appId = link.getQueryParameter("app_id");
                task.packageName = link.getQueryParameter("package_name");
                task.versionName = link.getQueryParameter("version_name");
                try {
                    // Integer.valueOf(null) also throws NumberFormatException, so a missing
                    // ad_type reaches the catch as well.
                    task.adType = Integer.valueOf(link.getQueryParameter("ad_type"));
                } catch (NumberFormatException e) {
                    // missing or non-numeric ad type: reported as 0
                    task.adType = 0;
                }
                DownloadManager2.getInstance().download(view.getContext(), task);
                // Returning true stops the WebView from loading the link.
                return true;
            }
        });
        setContentView(webView);
        String url = SessionManager.getInstance().getOfferwallUrl();
        // With no URL in the session, the WebView stays blank.
        if (url != null) {
            webView.loadUrl(Uri.parse(url).buildUpon()
                    .appendQueryParameter("device_id", SessionManager.getInstance().getDeviceId()).toString());
        }
    }
}
