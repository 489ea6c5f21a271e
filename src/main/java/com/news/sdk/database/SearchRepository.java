/*
 * Persists search entries (ConfigEntry) in tb_search_history, matching rows by the title column
 * taken from the entry's name. insertItem is an upsert over updateItem and the BaseRepository
 * insert helper. Repeating a search therefore refreshes the existing row's insert_time rather than
 * adding a row. toContentValues and parseCursor map _id, title and insert_time in both directions.
 */
package com.news.sdk.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.news.sdk.net.bean.ConfigEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Search history in tb_search_history, with one row per title.
 */
public class SearchRepository extends BaseRepository<ConfigEntry> implements Repository<ConfigEntry> {
    public SearchRepository(Context context) {
        super(context);
    }

    @Override
    public int delete(ConfigEntry entry) {
        return deleteItem(entry);
    }

    @Override
    public int update(ConfigEntry entry) {
        return updateItem(entry);
    }

    @Override
    public long insert(ConfigEntry entry) {
        return insertItem(entry);
    }

    /**
     * Insert search entry to the db table, unique.
     */
    public long insertItem(ConfigEntry entry) {
        // -2 is returned when entry is null or a row with the same title was updated.
        long id = -2;
        ContentValues values = toContentValues(entry);
        // Example: searching "weather" again updates its row, the count is 1, and nothing is
        // inserted.
        if (null != values && updateItem(entry) <= 0) {
            id = insert("tb_search_history", null, values);
        }

        return id;
    }

    public int updateItem(ConfigEntry entry) {
        ContentValues values = toContentValues(entry);
        // insert_time is always in the values, so each matched update stamps the entry's current
        // timestamp.
        return update("tb_search_history", values, "title = ?", new String[]{entry.getName()});
    }

    public int deleteItem(ConfigEntry entry) {
        int count;
        String newTitle = entry.getName();
        count = delete("tb_search_history",
                "title = ?",
                new String[]{newTitle});
        return count;
    }

    @Override
    public void clear() {
        // A null where clause removes the whole search history.
        delete("tb_search_history", null, null);
    }

    @Override
    public List<ConfigEntry> getAll() {
        return null;
    }

    @Override
    public List<ConfigEntry> parseCursor(Cursor cursor) {
        List<ConfigEntry> entries = new ArrayList<>();

        while (cursor.moveToNext()) {
            ConfigEntry entry = new ConfigEntry();
            // Absent columns leave the ConfigEntry defaults in place.
            int index = cursor.getColumnIndex("_id");
            if (isValidColumn(index)) {
                entry.setId(cursor.getInt(index));
            }
            index = cursor.getColumnIndex("title");
            if (isValidColumn(index)) {
                entry.setName(cursor.getString(index));
            }
            index = cursor.getColumnIndex("insert_time");
            if (isValidColumn(index)) {
                entry.setTimestamp(cursor.getLong(index));
            }
            entries.add(entry);
        }

        return entries;
    }

    @Override
    public ContentValues toContentValues(ConfigEntry entry) {
        ContentValues values = null;
        if (null != entry) {
            int index = entry.getId();
            String title = entry.getName();
            long insertTime = entry.getTimestamp();

            values = new ContentValues();
            // A non-positive id is left out, so an update keeps the stored _id and an insert
            // supplies none.
            if (index > 0) {
                values.put("_id", index);
            }
            if (!TextUtils.isEmpty(title)) {
                values.put("title", title);
            }

            // Written even when 0, unlike the optional columns above.
            values.put("insert_time", insertTime);
        }
        return values;
    }

    // Replaces every run of single quotes with a doubled quote for use in SQL literals.
    protected String escape(String s) {
        if (!TextUtils.isEmpty(s)) {
            final String pattern = "'+";
            s = Pattern.compile(pattern).matcher(s).replaceAll("''");
        }
        return s;
    }

    /**
     * Builds a literal selection matching the stored title, e.g. the title it's gives title='it''s'.
     */
    public String buildTitleSelection(String title) {
        String selection = "title='"
                + (title == null ? null : title.replace("'", "''")) + "'";
        return selection;
    }
}
