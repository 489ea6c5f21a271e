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
 * Search history in tb_search_history, with one row per escaped title.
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
        long id = -2;
        ContentValues values = toContentValues(entry);
        if (null != values && updateItem(entry) <= 0) {
            id = insert("tb_search_history", null, values);
        }

        return id;
    }

    public int updateItem(ConfigEntry entry) {
        ContentValues values = toContentValues(entry);
        // The stored title is escaped, so the lookup escapes the same way to match the row.
        return update("tb_search_history", values, "title = ?", new String[]{escape(entry.getName())});
    }

    public int deleteItem(ConfigEntry entry) {
        int count;
        String newTitle = escape(entry.getName());
        count = delete("tb_search_history",
                "title = ?",
                new String[]{newTitle});
        return count;
    }

    @Override
    public void clear() {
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
            int index = cursor.getColumnIndex("_id");
            if (isValidColumn(index)) {
                entry.setId(cursor.getInt(index));
            }
            // Titles come back in their stored, escaped form, e.g. it''s.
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
            // escape gives the same result when applied again: it's becomes it''s, and escaping
            // it''s again still gives it''s.
            if (!TextUtils.isEmpty(title)) {
                title = escape(title);
            }
            long insertTime = entry.getTimestamp();

            values = new ContentValues();
            if (index > 0) {
                values.put("_id", index);
            }
            if (!TextUtils.isEmpty(title)) {
                values.put("title", title);
            }

            // insert_time is always written, even when 0. _id is written only when above 0.
            values.put("insert_time", insertTime);
        }
        return values;
    }

    // Replaces every run of single quotes with a doubled quote for use in SQL literals.
    protected String escape(String s) {
        // Null or empty input is returned unchanged.
        if (!TextUtils.isEmpty(s)) {
            final String pattern = "'+";
            s = Pattern.compile(pattern).matcher(s).replaceAll("''");
        }
        return s;
    }

    /**
     * Builds a literal selection matching the stored, escaped title, e.g. the title it's gives title='it''''s'.
     */
    public String buildTitleSelection(String title) {
        String stored = escape(title);
        String selection = "title='"
                + (stored == null ? null : stored.replace("'", "''")) + "'";
        return selection;
    }
}
