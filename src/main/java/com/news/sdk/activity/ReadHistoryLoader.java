/*
 * Runnable, run on a ThreadPool thread, that loads the next page of read history and hands it to
 * the main thread.
 */
package com.news.sdk.activity;

import com.news.sdk.bean.NewsItem;
import com.news.sdk.dao.NewsHistoryDao;

import java.util.ArrayList;

class ReadHistoryLoader implements Runnable {
    final NewsReadHistoryActivity activity;

    ReadHistoryLoader(NewsReadHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final ArrayList<NewsItem> newsHistory = (ArrayList<NewsItem>) NewsHistoryDao
                .getInstance().getHistory(activity.newsItems.size());
        if (newsHistory.size() > 0) {
            activity.loadedCount = newsHistory.size();
            // The append runs on the main thread because the adapter reads newsItems there.
            activity.handler.post(new Runnable() {
                @Override
                public void run() {
                    activity.loadingMore = false;
                    activity.newsItems.addAll(newsHistory);
                    activity.handler.sendEmptyMessage(NewsReadHistoryActivity.MSG_LOAD_MORE);
                }
            });
        } else {
            activity.loadingMore = false;
            activity.handler.sendEmptyMessage(NewsReadHistoryActivity.MSG_NO_MORE);
        }
    }
}
