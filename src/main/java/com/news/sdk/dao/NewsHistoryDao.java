/*
 * Singleton DAO over HistoryRepository for read-news history in tb_news_history, created with
 * NewsApp's application. getHistory pages through it five rows at a time, newest first.
 */
package com.news.sdk.dao;

import android.content.Context;

import com.news.NewsApp;
import com.news.sdk.bean.NewsItem;
import com.news.sdk.db.DbConstants;
import com.news.sdk.database.HistoryRepository;

import java.util.List;

public class NewsHistoryDao implements BaseDao<NewsItem> {

    private static NewsHistoryDao instance;

    private HistoryRepository historyStore;

    public static NewsHistoryDao getInstance() {
        if (instance == null) {
            instance = new NewsHistoryDao(NewsApp.getApplication());
        }
        return instance;
    }

    private NewsHistoryDao(Context context) {
        historyStore = new HistoryRepository(context);
    }

    public List<NewsItem> getHistory(int offset) {
        // The limit and offset are appended to the ORDER BY text. Offset 10 returns rows 11 to 15
        // by ctime descending, so callers should advance offset in steps of 5.
        int limit = 5;
        return historyStore.query2(DbConstants.TABLE_NEWS_HISTORY, null, null, null, null, null,
                DbConstants.COLUMN_CTIME + DbConstants.SORT_DESC + " limit " + limit + " offset " + offset, null);
    }

    @Override
    public long insert(NewsItem item) {
        return historyStore.insertItem(item);
    }

    @Override
    public int update(NewsItem item) {
        return historyStore.updateItem(item);
    }

    @Override
    public int delete(NewsItem item) {
        return historyStore.deleteItem(item);
    }

    @Override
    public void clear() {
        historyStore.clear();
    }

}
