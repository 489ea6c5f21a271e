package com.baidu.shuchengreadersdk.shucheng91.bookread.pack;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * The books followed for chapter pushes. Columns 0-9 hold a PushRecord's constructor values in
 * order (key, bookId, bookName, type, updateTime, url, isToday, chapterCount, read index, latest
 * chapter name); pushedIndex and pushFailed follow. Open before use and close after.
 */
public class BookLoader {
    private static final String TABLE = "push_record";
    private static final String COLUMNS = "key, bookId, bookName, type, updateTime, url, isToday, chapterCount,"
            + " readIndex, chapterName, pushedIndex, pushFailed";
    private final Context context;
    private SQLiteDatabase db;

    public BookLoader(Context context) {
        this.context = context;
    }

    public void open() {
        db = context.openOrCreateDatabase("PushRecordDB", Context.MODE_PRIVATE, null);
        db.execSQL("create table if not exists " + TABLE + " (key text, bookId text primary key, bookName text,"
                + " type integer, updateTime integer, url text, isToday integer, chapterCount integer,"
                + " readIndex integer, chapterName text, pushedIndex integer default 0, pushFailed integer default 0)");
    }

    public void close() {
        if (db != null) {
            db.close();
            db = null;
        }
    }

    public void closeCursor(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }

    public Cursor queryAll() {
        return db.rawQuery("select " + COLUMNS + " from " + TABLE, null);
    }

    /** Rows of the books in a comma-separated list of quoted ids; all rows for null. */
    public Cursor query(String bookIds) {
        if (bookIds == null) {
            return queryAll();
        }
        List<String> ids = new ArrayList<String>();
        StringBuilder marks = new StringBuilder();
        for (String id : bookIds.split(",")) {
            String clean = id.replace("'", "").replace("\"", "").trim();
            if (clean.length() > 0) {
                ids.add(clean);
                marks.append(marks.length() == 0 ? "?" : ",?");
            }
        }
        return db.rawQuery("select " + COLUMNS + " from " + TABLE + " where bookId in (" + marks + ")",
                ids.toArray(new String[0]));
    }

    /**
     * Books whose last chapter is past the last one pushed; unless ignoreTime, only those not
     * checked today.
     */
    public Cursor queryPendingRecords(boolean ignoreTime) {
        return db.rawQuery("select " + COLUMNS + " from " + TABLE + " where chapterCount - 1 > pushedIndex"
                + (ignoreTime ? "" : " and isToday = 0"), null);
    }

    public PushRecord queryRecord(String bookId) {
        Cursor c = db.rawQuery("select " + COLUMNS + " from " + TABLE + " where bookId = ?", new String[]{bookId});
        try {
            return c.moveToFirst() ? readRecord(c) : null;
        } finally {
            c.close();
        }
    }

    public int countRecords() {
        Cursor c = db.rawQuery("select count(*) from " + TABLE, null);
        try {
            return c.moveToFirst() ? c.getInt(0) : 0;
        } finally {
            c.close();
        }
    }

    /** Stores the record; the read index is overwritten only with includeRead. */
    public boolean saveRecord(PushRecord record, boolean includeRead) {
        if (record == null || record.bookId == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put("key", record.key);
        values.put("bookId", record.bookId);
        values.put("bookName", record.bookName);
        values.put("type", record.type);
        values.put("updateTime", record.updateTime);
        values.put("url", record.url);
        values.put("isToday", record.isToday ? 1 : 0);
        values.put("chapterCount", record.chapterCount);
        values.put("chapterName", record.chapterName);
        if (includeRead) {
            values.put("readIndex", record.vhNum);
        }
        // The chapters a followed book has when its count is first known are behind it: only
        // later ones are pushed.
        PushRecord known = queryRecord(record.bookId);
        if (known == null || known.chapterCount == 0) {
            values.put("pushedIndex", record.chapterCount - 1);
        }
        if (db.update(TABLE, values, "bookId = ?", new String[]{record.bookId}) > 0) {
            return true;
        }
        values.put("readIndex", record.vhNum);
        return db.insert(TABLE, null, values) != -1;
    }

    /** Stores the latest update of a book found by the update check. */
    public boolean save(PushRecord update, boolean forceFlush) {
        return saveRecord(update, forceFlush);
    }

    /** Records the index of the last chapter pushed for the book. */
    public boolean updateChapter(String bookId, int pushedIndex) {
        ContentValues values = new ContentValues();
        values.put("pushedIndex", pushedIndex);
        return db.update(TABLE, values, "bookId = ?", new String[]{bookId}) > 0;
    }

    public boolean deleteRecord(String bookId) {
        return db.delete(TABLE, "bookId = ?", new String[]{bookId}) > 0;
    }

    /** Starts following a book that has no record yet. */
    public void loadBook(String bookId) {
        if (bookId != null && queryRecord(bookId) == null) {
            ContentValues values = new ContentValues();
            values.put("bookId", bookId);
            db.insert(TABLE, null, values);
        }
    }

    /** The record on the cursor's row. */
    public static PushRecord readRecord(Cursor c) {
        PushRecord record = new PushRecord(c.getString(0), c.getString(1), c.getString(2), c.getInt(3), c.getLong(4),
                c.getString(5), c.getInt(6) != 0, c.getInt(7), c.getInt(8), c.getString(9));
        record.pushedIndex = c.getInt(10);
        record.lastReadIndex = c.getInt(8);
        record.pushFailed = c.getInt(11) != 0;
        return record;
    }
}
