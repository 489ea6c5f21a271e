package com.news.sdk.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;

import com.news.sdk.view.LoadingView;

/**
 * Base of the app's fragments: the intent to start when the fragment is done, and the loading and
 * no-network views that a subclass looks up in its layout.
 */
public class BaseFragment extends Fragment {

    protected Intent startIntent;

    protected LoadingView loadingView;

    protected LinearLayout noNetView;

    public void setActivityIntent(Intent startIntent) {
        this.startIntent = startIntent;
    }

    public void showLoadingView() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
        if (noNetView != null) {
            noNetView.setVisibility(View.GONE);
        }
    }

    public void hideLoadingView() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    public void hideNoNetworkView() {
        if (noNetView != null) {
            noNetView.setVisibility(View.GONE);
        }
    }

    /**
     * An intent the fragment's activity received; subclasses act on it.
     */
    public void handleIntent(Intent intent) {
    }

    public void showNoNetworkView() {
        hideLoadingView();
        if (noNetView != null) {
            noNetView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Brings the views in line with the data: the loading view goes once something was shown.
     */
    public void refreshView() {
        hideLoadingView();
    }

    /**
     * A load has ended, with or without data.
     */
    public void onLoadFinished() {
        hideLoadingView();
    }

    /**
     * The no-network view stays only while the network is still missing.
     */
    public void updateEmptyState() {
        if (noNetView != null && noNetView.getVisibility() == View.VISIBLE
                && com.news.sdk.util.NetworkStateManager.getInstance().isNetworkAvailable(getActivity())) {
            noNetView.setVisibility(View.GONE);
        }
    }
}
