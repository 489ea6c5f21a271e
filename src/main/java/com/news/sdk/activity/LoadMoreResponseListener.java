/*
 * Receives one page of extra search results and appends it below the current results. It reaches
 * the search activity through the task that started the request.
 */
package com.news.sdk.activity;

import com.android.volley.Response;
import com.news.sdk.R;
import com.news.sdk.bean.NewsItem;

import java.util.List;

class LoadMoreResponseListener implements Response.Listener {
    final LoadMoreTask task;

    LoadMoreResponseListener(LoadMoreTask loadMoreTask) {
        this.task = loadMoreTask;
    }

    public void onResponse(Object response) {
        setLoadMoreResults((List<NewsItem>) response);
    }

    /**
     * The pull-up loading state is ended before the empty check, so the spinner stops even when
     * nothing new arrives.
     */
    public void setLoadMoreResults(List<NewsItem> newsList) {
        this.task.activity.refreshLayout.endLoadingMore();
        this.task.activity.hideLoading();
        // A null or empty page leaves the existing results untouched and only shows a notice.
        if (newsList == null || newsList.size() == 0) {
            this.task.activity.showNotify(this.task.activity.getString(R.string.no_update_news));
            return;
        }
        this.task.activity.searchResults.addAll(newsList);
        this.task.activity.resultAdapter.notifyDataSetChanged();
    }
}
