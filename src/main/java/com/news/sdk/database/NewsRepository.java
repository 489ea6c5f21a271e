/*
 * Keeps news list items in tb_news_list, keyed by the nid column, which is filled from and read
 * back into the item's getReadTime value. insertItem works as an upsert by trying updateItem first
 * and inserting only when no row matched. deleteItem deletes by nid, deleteByCategory by cid, and
 * clear deletes everything. getAll reads the whole table through query2, which passes the cursor
 * to parseCursor; toNewsValues is the reverse mapping and stores the image list as a Gson JSON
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

public class NewsRepository extends BaseRepository<NewsItem> implements Repository<NewsItem> {
    public NewsRepository(Context context) {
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
        // -2 means an existing row with this nid was updated instead; the -1 below marks a null
        // item or a type that is skipped.
        long id = -2;
        // items of type 30 and 31 are never stored
        if (null == item ||
                item.getType() == 30 ||
                item.getType() == 31) {
            return -1;
        }

        ContentValues values = toNewsValues(item);
        // With values from a non-null item, updateItem decides: a count of 0, from no match or a
        // caught error, leads to a fresh insert.
        if (null != values && updateItem(item) <= 0) {
            id = insert("tb_news_list", null, values);
        }

        return id;
    }

    public int updateItem(NewsItem item) {
        ContentValues values = toNewsValues(item);
        // Example: an item whose getReadTime returns 42 updates the row with nid "42". It rewrites
        // nid, cid, isread and ntype, plus any optional column the item supplies.
        return update("tb_news_list", values, "nid = ?", new String[]{item.getReadTime() + ""});
    }

    public int deleteItem(NewsItem item) {
        int count;
        count = delete("tb_news_list",
                "nid = ?",
                new String[]{item.getReadTime() + ""});
        return count;
    }

    @Override
    public void clear() {
        delete("tb_news_list", null, null);
    }

    public void deleteByCategory(int category) {
        // Clears one channel's cached items; for example, category 3 deletes rows where cid is
        // "3".
        delete("tb_news_list", "cid = ?", new String[]{category + ""});
    }

    @Override
    public List<NewsItem> getAll() {
        List<NewsItem> items;
        items = query2("tb_news_list", null, null, null, null, null, null, null);
        // An empty table and a failed query both yield an empty list, which is reported as null.
        if(null != items && !items.isEmpty()) {
            return items;
        } else {
            return null;
        }
    }

    @Override
    public List<NewsItem> parseCursor(Cursor cursor) {
        List<NewsItem> newsItems = new ArrayList<>();

        while (cursor.moveToNext()) {
            NewsItem item = new NewsItem();
            // Each column is read only if the cursor has it. source maps to thumbnail and provider
            // maps to summary, matching toNewsValues, while nothing in this class writes comment.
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
                // A TypeToken subclass is needed because ArrayList<String>.class cannot express
                // the element type. Gson then yields a list of strings, or null for SQL NULL or
                // the text null.
                Type arrayListType = new NewsImgListType(this).getType();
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
            // Serialized before the checks; a null list becomes the text null, which passes the
            // isEmpty test and is stored.
            String images = new Gson().toJson(inegesList);
            int thumbnailCount = news.getImageCount();
            long nid = news.getReadTime();
            int cid = news.getChannel();
            int isRead = news.getRead();
            int newsType = news.getType();
            String provider = news.getSummary();

            values = new ContentValues();
            // Absent values are skipped so an update leaves those columns unchanged; for example,
            // an image count of -1 keeps the stored imgcount.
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
            // Written unconditionally, so every update overwrites these four columns, even with 0.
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
