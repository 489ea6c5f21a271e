/*
 * Intercepts navigation in the detail WebView and passes page lifecycle events to DetailFragment.
 * A page start shows the progress bar, a finish or an error hides it, and each event updates the
 * web state or the navigation controls. A URL that carries an app-launch marker is parsed as an
 * intent and launched in place of loading the page.
 */
package com.news.sdk.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class DetailWebViewClient extends WebViewClient {

    final DetailFragment fragment;

    DetailWebViewClient(DetailFragment detailFragment) {
        fragment = detailFragment;

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Set on every call before any check, including calls that end in the default handling.
        fragment.urlOverridden = true;
        boolean handled = false;
        if (url.contains("startapp") || url.contains("openapp")) { // a private protocol for app
            try {
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                // Adding BROWSABLE and clearing the explicit component and selector makes the
                // parsed intent resolve like an ordinary browsable link, not as a named component.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                if (intent.resolveActivity(fragment.activity.getPackageManager()) != null) {
                    fragment.startActivity(intent);
                    fragment.activity.finish();
                    handled = true;
                } else {
                    if (url.contains("jdmobile")) {
                        fragment.webView.loadUrl("https://m.jd.com/");
                    }
                    handled = true;
                }
            } catch (Exception e) { }
        }

        if (!handled) {
            handled = super.shouldOverrideUrlLoading(view, url);
        }
        return handled;
    }
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        fragment.updateWebState(view);
        fragment.progressBar.setVisibility(View.GONE);
        fragment.updateNavigation();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        fragment.updateWebState(view);
        fragment.progressBar.setVisibility(View.VISIBLE);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        fragment.progressBar.setVisibility(View.GONE);
        fragment.updateNavigation();
        super.onReceivedError(view, errorCode, description, failingUrl);
    }
}
