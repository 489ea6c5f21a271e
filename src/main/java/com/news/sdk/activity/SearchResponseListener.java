/*
 * Replaces the search results with the list from a new search response and refreshes the result
 * list.
 */
package com.news.sdk.activity;

import android.view.View;

import com.android.volley.Response;
import com.news.sdk.R;
import com.news.sdk.bean.NewsItem;

import java.util.List;

class SearchResponseListener implements Response.Listener {
    final NewsSearchNewsActivity activity;

    SearchResponseListener(NewsSearchNewsActivity newsSearchNewsActivity) {
        this.activity = newsSearchNewsActivity;
    }

    public void onResponse(Object response) {
        setSearchResults((List<NewsItem>) response);
    }

    /**
     * On an empty or null response the notice is shown, but the old results are still cleared
     * below. The result area is made visible in every case.
     */
    public void setSearchResults(List<NewsItem> newsList) {
        if (newsList == null || newsList.size() == 0) {
            this.activity.showNotify(this.activity.getString(R.string.search_news_null));
        }
        this.activity.refreshLayout.setVisibility(View.VISIBLE);
        this.activity.searchResults.clear();
        // The null check lets a null response leave the list empty rather than fail in addAll.
        if (newsList != null) {
            this.activity.searchResults.addAll(newsList);
        }
        this.activity.resultAdapter.notifyDataSetChanged();
        this.activity.hideLoading();
    }
}
