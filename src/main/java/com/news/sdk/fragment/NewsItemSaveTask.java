/*
 * Persists one news item when run: its stored row is updated first, then the item is added to the
 * reading history.
 */
package com.news.sdk.fragment;

import com.news.sdk.bean.NewsItem;
import com.news.sdk.dao.NewsDao;
import com.news.sdk.dao.NewsHistoryDao;

class NewsItemSaveTask implements Runnable {
    final NewsFragment fragment;
    final NewsItem item;

    NewsItemSaveTask(NewsFragment fragment, NewsItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void run() {
        NewsDao.getInstance().update(this.item);
        NewsHistoryDao.getInstance().insert(this.item);
    }
}
