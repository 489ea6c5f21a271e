/*
 * Handles a load-more result: it ends the footer indicator and clears the loading flag, then
 * appends any returned items to the end of the list or tells the user there is no more.
 */
package com.news.sdk.fragment;

import com.android.volley.Response;
import com.news.sdk.R;
import com.news.sdk.bean.NewsItem;

import java.util.List;

class NewsMoreResponseListener implements Response.Listener<List<NewsItem>> {
    final NewsFragment fragment;

    NewsMoreResponseListener(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(List<NewsItem> response) {
        onMoreNewsLoaded(response);
    }

    public void onMoreNewsLoaded(List<NewsItem> response) {
        fragment.refreshLayout.endLoadingMore();

        fragment.isLoadingMore = false;
        // These run before the new items are appended, so they see the list size from before this
        // page.
        fragment.onLoadFinished();
        fragment.updateEmptyState();
        if (response != null && response.size() != 0) {
            fragment.clearNewsOnce();
            fragment.newsList.addAll(response);
            fragment.adapter.notifyDataSetChanged();
        } else if (fragment.isAdded()) {
            fragment.showMessage(fragment.getString(R.string.no_more_news));
        }
    }
}
