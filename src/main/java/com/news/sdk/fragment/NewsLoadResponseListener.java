/*
 * Handles a pull-to-refresh result: it stops the refresh indicator, puts the new items at the top
 * of the fragment's list, and reports how many arrived or that none did.
 */
package com.news.sdk.fragment;

import com.android.volley.Response;
import com.news.NewsApp;
import com.news.sdk.R;
import com.news.sdk.bean.NewsItem;

import java.util.List;

class NewsLoadResponseListener implements Response.Listener<List<NewsItem>> {
    final NewsLoadTask loadTask;

    NewsLoadResponseListener(NewsLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void onResponse(List<NewsItem> response) {
        onNewsLoaded(response);
    }

    public void onNewsLoaded(List<NewsItem> response) {
        loadTask.fragment.refreshLayout.endRefreshing();
		/*
		 * Prepend the loaded news to the fragment's news list.
		 */
        if (response != null && response.size() != 0) {
            // Called before the insert, so it acts on the list as it stood and not on the items
            // added next.
            loadTask.fragment.clearNewsOnce();
            loadTask.fragment.newsList.addAll(0, response);
            loadTask.fragment.adapter.notifyDataSetChanged();
            // A response of 5 items prepends all 5 and shows an update count of 5.
            int updateCount = response.size();
            loadTask.fragment.showUpdateCount(updateCount);
        } else {
            loadTask.fragment.showMessage(NewsApp.getApplication().getString(R.string.no_update_news));
        }
        // These run last, so they see the list after any insertion.
        loadTask.fragment.onLoadFinished();
        loadTask.fragment.updateEmptyState();
    }
}
