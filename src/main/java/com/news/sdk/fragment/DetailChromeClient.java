/*
 * Forwards WebView progress and title events to the owning DetailFragment, which drives its
 * progress bar and refreshes its web state and navigation controls.
 */
package com.news.sdk.fragment;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class DetailChromeClient extends WebChromeClient {
    final DetailFragment fragment;

    DetailChromeClient(DetailFragment detailFragment) {
        fragment = detailFragment;

    }

    @Override
    public void onProgressChanged(WebView view, final int newProgress) {
        // Progress 100 is not written to the bar, because DetailWebViewClient.onPageFinished hides
        // the bar instead.
        if (newProgress != 100) {
            fragment.progressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        fragment.updateWebState(view);
        fragment.updateNavigation();
    }
}
