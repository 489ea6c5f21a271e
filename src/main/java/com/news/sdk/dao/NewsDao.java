/*
 * Singleton DAO over NewsRepository for cached news items in tb_news_list, created with NewsApp's
 * application. Reads are per channel and newest first by ctime. trimOldNews limits one channel to
 * 30 stored items by deleting the rest.
 */
package com.news.sdk.dao;

import android.content.Context;

import com.news.NewsApp;
import com.news.sdk.bean.NewsItem;
import com.news.sdk.db.DbConstants;
import com.news.sdk.database.NewsRepository;

import java.util.List;

public class NewsDao implements BaseDao<NewsItem> {

    private static NewsDao instance;

    private NewsRepository newsStore;

    public static NewsDao getInstance() {
        if (instance == null) {
            instance = new NewsDao(NewsApp.getApplication());
        }
        return instance;
    }

    private NewsDao(Context context) {
        newsStore = new NewsRepository(context);
    }

    public List<NewsItem> getAllNews() {
        return newsStore.getAll();
    }

    public void insertAll(List<NewsItem> newsList) {
        if (newsList != null) {
            for (NewsItem newsItem : newsList) {
                insert(newsItem);
            }
        }
    }

    public List<NewsItem> getNewsByChannel(int channelId) {
        final String selection = buildChannelSelection(channelId);
        return newsStore.query2(DbConstants.TABLE_NEWS_LIST, null, selection, null, null, null,
                DbConstants.COLUMN_CTIME + DbConstants.SORT_DESC, null);
    }

    /**
     * channelId 7 gives "cid='7'"; zero or a negative id gives null, so no cid condition is built.
     */
    public String buildChannelSelection(int channelId) {
        return channelId > 0 ? DbConstants.COLUMN_CID + "='" + channelId + "'" : null;
    }

    // Keeps only the 30 newest stored items of the channel of the first given item
    public void trimOldNews(List<NewsItem> news) {
        if (news != null && news.size() > 0) {
            // Only the first item's channel is checked. Example: with 45 stored rows sorted by
            // ctime descending, rows 30 to 44 (15 rows) are deleted one at a time.
            final List<NewsItem> newsList = getNewsByChannel(news.get(0).getChannel());
            if (newsList.size() > 30) {
                for (NewsItem newsItem : newsList.subList(30, newsList.size())) {
                    delete(newsItem);
                }
            }
        }
    }

    /**
     * The id is passed to the repository's deleteByCategory.
     */
    public void deleteById(int id) {
        newsStore.deleteByCategory(id);
    }

    @Override
    public long insert(NewsItem item) {
        return newsStore.insertItem(item);
    }

    @Override
    public int update(NewsItem item) {
        return newsStore.updateItem(item);
    }

    @Override
    public int delete(NewsItem item) {
        return newsStore.deleteItem(item);
    }

    @Override
    public void clear() {
        newsStore.clear();
    }
}
