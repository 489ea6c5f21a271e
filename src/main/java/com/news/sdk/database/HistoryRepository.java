/*
 * Keeps read news items in tb_news_history, keyed by the nid column, which holds the item's
 * getReadTime value on both write and read. Writes go through insertItem, updateItem, deleteItem
 * and deleteByCategory. Each passes a table, a where clause and arguments to the BaseRepository
 * helpers. insertItem tries an update first and inserts only when no row matched. toNewsValues and
 * parseCursor convert between NewsItem and columns, with the image list stored as a Gson JSON
 * array.
 */
package com.news.sdk.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.news.sdk.bean.NewsItem;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HistoryRepository extends BaseRepository<NewsItem> implements Repository<NewsItem> {
    public HistoryRepository(Context context) {
        super(context);
    }

    @Override
    public ContentValues toContentValues(NewsItem item) {
        return toNewsValues(item);
    }

    @Override
    public int delete(NewsItem item) {
        return deleteItem(item);
    }

    @Override
    public int update(NewsItem item) {
        return updateItem(item);
    }

    @Override
    public long insert(NewsItem item) {
        return insertItem(item);
    }

    /**
     * Insert News, unique.
     */
    public long insertItem(NewsItem item) {
        // -2 means values were built but an existing row was updated instead of inserted; the -1
        // below marks a null item or a skipped type.
        long id = -2;
        // items of type 30 and 31 are never stored
        if (null == item ||
                item.getType() == 30 ||
                item.getType() == 31) {
            return -1;
        }

        ContentValues values = toNewsValues(item);
        // Example: if a row with the same nid exists, the update returns 1 and no insert happens,
        // so the history keeps one row per nid.
        if (null != values && updateItem(item) <= 0) {
            id = insert("tb_news_history", null, values);
        }

        return id;
    }

    public int updateItem(NewsItem item) {
        ContentValues values = toNewsValues(item);
        // The update rewrites nid, cid, isread and ntype every time, and the other columns only
        // when toNewsValues included them.
        return update("tb_news_history", values, "nid = ?", new String[]{item.getReadTime() + ""});
    }

    public int deleteItem(NewsItem item) {
        int count;
        count = delete("tb_news_history",
                "nid = ?",
                new String[]{item.getReadTime() + ""});
        return count;
    }

    public void deleteByCategory(int category) {
        // Removes all history rows of one channel; for example, category 5 deletes rows where cid
        // is "5".
        delete("tb_news_history", "cid = ?", new String[]{category + ""});
    }

    @Override
    public void clear() {
        delete("tb_news_history", null, null);
    }

    @Override
    public List<NewsItem> getAll() {
        return null;
    }

    @Override
    public List<NewsItem> parseCursor(Cursor cursor) {
        List<NewsItem> newsItems = new ArrayList<>();

        while (cursor.moveToNext()) {
            NewsItem item = new NewsItem();
            // Columns are read only when present. source fills the thumbnail and provider fills
            // the summary, mirroring toNewsValues, and toNewsValues never writes comment.
            int index = cursor.getColumnIndex("ctime");
            if (isValidColumn(index)) {
                item.setPublishTime(cursor.getLong(index));
            }
            index = cursor.getColumnIndex("comment");
            if (isValidColumn(index)) {
                item.setCommentCount(cursor.getInt(index));
            }
            index = cursor.getColumnIndex("source");
            if (isValidColumn(index)) {
                item.setThumbnail(cursor.getString(index));
            }
            index = cursor.getColumnIndex("title");
            if (isValidColumn(index)) {
                item.setTitle(cursor.getString(index));
            }
            index = cursor.getColumnIndex("url");
            if (isValidColumn(index)) {
                item.setUrl(cursor.getString(index));
            }
            index = cursor.getColumnIndex("imgs");
            if (isValidColumn(index)) {
                String imgs = cursor.getString(index);
                // The TypeToken subclass keeps the ArrayList<String> type that erasure would
                // otherwise lose, so Gson builds a list of strings.
                Type arrayListType = new HistoryImgListType(this).getType();
                // A stored text of null, which Gson produces for a null list, parses back to a
                // null list, as does a SQL NULL.
                ArrayList<String> inegesList = new Gson().fromJson(imgs, arrayListType);
                item.setImages(inegesList);
            }
            index = cursor.getColumnIndex("imgcount");
            if (isValidColumn(index)) {
                item.setImageCount(cursor.getInt(index));
            }
            index = cursor.getColumnIndex("nid");
            if (isValidColumn(index)) {
                item.setReadTime(cursor.getLong(index));
            }
            index = cursor.getColumnIndex("cid");
            if (isValidColumn(index)) {
                item.setChannel(cursor.getInt(index));
            }
            index = cursor.getColumnIndex("isread");
            if (isValidColumn(index)) {
                item.setRead(cursor.getInt(index));
            }
            index = cursor.getColumnIndex("ntype");
            if (isValidColumn(index)) {
                item.setType(cursor.getInt(index));
            }
            index = cursor.getColumnIndex("provider");
            if (isValidColumn(index)) {
                item.setSummary(cursor.getString(index));
            }

            newsItems.add(item);
        }

        return newsItems;
    }

    public ContentValues toNewsValues(NewsItem news) {
        ContentValues values = null;
        if (null != news) {
            long ctime = news.getPublishTime();
            String source = news.getThumbnail();
            String title = news.getTitle();
            String url = news.getUrl();
            ArrayList<String> inegesList = news.getImages();
            // Gson.toJson of a null list gives the text null, so imgs is still written in that
            // case.
            String images = new Gson().toJson(inegesList);
            int thumbnailCount = news.getImageCount();
            long nid = news.getReadTime();
            int cid = news.getChannel();
            int isRead = news.getRead();
            int newsType = news.getType();
            String provider = news.getSummary();

            values = new ContentValues();
            // Missing values are left out so that an update keeps the stored ones: a non-positive
            // time, empty strings and a negative image count.
            if (ctime > 0) {
                values.put("ctime", ctime);
            }
            if (!TextUtils.isEmpty(source)) {
                values.put("source", source);
            }
            if (!TextUtils.isEmpty(title)) {
                values.put("title", title);
            }
            if (!TextUtils.isEmpty(url)) {
                values.put("url", url);
            }
            if (!TextUtils.isEmpty(images)) {
                values.put("imgs", images);
            }
            if (thumbnailCount >= 0) {
                values.put("imgcount", thumbnailCount);
            }
            // These four columns are always written, so an update resets them to the item's
            // current values, zeros included.
            values.put("nid", nid);
            values.put("cid", cid);
            values.put("isread", isRead);
            values.put("ntype", newsType);

            if (!TextUtils.isEmpty(provider)) {
                values.put("provider", provider);
            }
        }
        return values;
    }
}
