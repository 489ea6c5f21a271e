/*
 * Handles a failed news request by clearing the loading flag and both refresh indicators. When
 * offline, it shows a toast if the fragment is attached and the no-network view if the list is
 * empty. When online, it shows a server-error banner only if the list is empty and the fragment is
 * attached.
 */
package com.news.sdk.fragment;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.news.NewsApp;
import com.news.sdk.R;
import com.news.sdk.util.NetworkStateManager;

class NewsErrorListener implements Response.ErrorListener {

    final NewsFragment fragment;

    NewsErrorListener(NewsFragment f) {
        fragment = f;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.v("NewsFragment", "onErrorResponse ");
        fragment.refreshView();
        // Cleared here so that the guard in loadMore lets the next pull-up try again.
        fragment.isLoadingMore = false;
        fragment.refreshLayout.endRefreshing();
        fragment.refreshLayout.endLoadingMore();
        if (!NetworkStateManager.getInstance().isNetworkAvailable(NewsApp.getApplication())) {
            if (fragment.isAdded()) {
                Toast.makeText(NewsApp.getApplication(), R.string.no_network,
                        Toast.LENGTH_SHORT).show();
            }

            if (fragment.newsList != null && fragment.newsList.size() == 0) {
                fragment.showNoNetworkView();
            }
        } else {
            if (fragment.newsList != null && fragment.newsList.size() == 0) {
                if (fragment.isAdded()) {
                    fragment.showMessage(fragment.getString(R.string.server_error));
                }
            }
        }
    }
}
