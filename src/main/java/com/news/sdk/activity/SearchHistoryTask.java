/*
 * Looks up stored search history matching a keyword and builds a new adapter for it. It then posts
 * SetSuggestionAdapterTask to the activity's handler, which attaches that adapter to the list.
 */
package com.news.sdk.activity;

import com.news.sdk.adapter.SearchHistoryAdapter;
import com.news.sdk.dao.SearchHistoryDao;

class SearchHistoryTask implements Runnable {
    final NewsSearchNewsActivity activity;
    final String keyword;

    SearchHistoryTask(NewsSearchNewsActivity newsSearchNewsActivity, String keyword) {
        this.activity = newsSearchNewsActivity;
        this.keyword = keyword;
    }

    /**
     * Both activity fields are replaced here, and the suggestion click listener later reads the
     * same list by position.
     */
    public void run() {
        this.activity.searchHistoryItems = SearchHistoryDao.getInstance().searchByKeyword(this.keyword);
        this.activity.searchHistoryAdapter = new SearchHistoryAdapter(this.activity.context, this.activity.searchHistoryItems);
        // A delay of 0 still queues the attach step on the handler's thread instead of running it
        // here.
        this.activity.handler.postDelayed(new SetSuggestionAdapterTask(this), 0);
    }
}
