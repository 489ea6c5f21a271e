/*
 * Writes a parsed news list through NewsDao on whichever thread runs it, then trims older stored
 * news against that list.
 */
package com.news.sdk.net.request;

import com.news.sdk.dao.NewsDao;

import java.util.List;

class NewsSaveTask implements Runnable {
    final NewsListRequest owner;
    final List newsList;

    NewsSaveTask(NewsListRequest owner, List newsList) {
        this.owner = owner;
        this.newsList = newsList;
    }

    @Override
    public void run() {
        NewsDao newsDao = NewsDao.getInstance();
        newsDao.insertAll(newsList);
        // Runs after the insert, so the trim sees the new rows already stored.
        newsDao.trimOldNews(newsList);
    }
}
