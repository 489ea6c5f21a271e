/*
 * Singleton DAO over SearchRepository that keeps search keywords as ConfigEntry rows in
 * tb_search_history. Lookups match titles by substring with LIKE and sort by newest insert_time
 * first. getAllSearches passes null, so no filter is built and the full history comes back in the
 * same order.
 */
package com.news.sdk.dao;

import android.content.Context;
import android.text.TextUtils;

import com.news.NewsApp;
import com.news.sdk.db.DbConstants;
import com.news.sdk.database.SearchRepository;
import com.news.sdk.net.bean.ConfigEntry;

import java.util.List;

public class SearchHistoryDao implements BaseDao<ConfigEntry> {

    private static SearchHistoryDao instance;

    private SearchRepository searchStore ;

    public static SearchHistoryDao getInstance() {
        if (instance == null) {
            instance = new SearchHistoryDao(NewsApp.getApplication());
        }
        return instance;
    }

    private SearchHistoryDao(Context context) {
        searchStore = new SearchRepository(context);
    }

    public List<ConfigEntry> getAllSearches() {
        return searchByKeyword((String) null);
    }

    public List<ConfigEntry> searchByKeyword(String title) {
        final String selection =  buildKeywordSelection(title);
        return searchStore.query2(DbConstants.TABLE_SEARCH_HISTORY, null, selection, null, null, null,
                DbConstants.COLUMN_INSERT_TIME + DbConstants.SORT_DESC, null);
    }

    // Quotes are doubled so the keyword stays inside the SQL string literal
    public String  buildKeywordSelection(String title) {
        // A null or empty title gives null. Example: ab gives title LIKE '%ab%'. Any % or _ typed
        // by the user stays a LIKE wildcard.
        return !TextUtils.isEmpty(title) ? DbConstants.COLUMN_TITLE + " LIKE '%" + title.replace("'", "''") + "%'" : null;
    }
    @Override
    public long insert(ConfigEntry item) {
        return searchStore.insertItem(item);
    }

    @Override
    public int update(ConfigEntry item) {
        return searchStore.updateItem(item);
    }

    @Override
    public int delete(ConfigEntry item) {
        return searchStore.deleteItem(item);
    }

    @Override
    public void clear() {
        searchStore.clear();
    }
}
