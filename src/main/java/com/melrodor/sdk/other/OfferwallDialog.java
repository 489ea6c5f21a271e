package com.melrodor.sdk.other;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.webkit.WebView;

/**
 * Full-screen dialog showing the offerwall page the server named in the session.
 */
public class OfferwallDialog extends Dialog {

    public OfferwallDialog(Activity activity) {
        super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        WebView webView = new WebView(activity);
        setContentView(webView);
        String url = SessionManager.getInstance().getOfferwallUrl();
        if (url != null) {
            webView.loadUrl(Uri.parse(url).buildUpon()
                    .appendQueryParameter("device_id", SessionManager.getInstance().getDeviceId()).toString());
        }
    }
}
