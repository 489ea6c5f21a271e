package com.baidu.shuchengreadersdk.shucheng91.common.db;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.baidu.shuchengreadersdk.shucheng91.browser.file.FileOpener;

import java.io.File;

/**
 * Chapters found in a TXT book by the chapter splitter, the state of each split, and whether an
 * online book was imported. Open before use and close after.
 */
public class BookImporter {
    private SQLiteDatabase db;
    private Context context;
    /** The downloaded book that start opens. */
    private String bookPath;

    public void init(Context context) {
        this.context = context;
        open(context);
    }

    /** Write-ahead logged, so a reader here does not wait for the split thread's transaction. */
    public void open(Context context) {
        db = context.openOrCreateDatabase("BookImporterDB",
                Context.MODE_PRIVATE | Context.MODE_ENABLE_WRITE_AHEAD_LOGGING, null);
        db.execSQL("create table if not exists chapters(path text, title text, location integer, sect integer,"
                + " chapterName text, progress integer)");
        db.execSQL("create table if not exists split_state(path text, chapterName text, state integer, count integer)");
        db.execSQL("create table if not exists import_state(url text, bookId text, status integer)");
    }

    public void close() {
        if (db != null) {
            db.close();
            db = null;
        }
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }

    /** Columns: 0 path, 1 title, 2 location, 3 sect, 4 chapter name, 5 progress percent. */
    public Cursor queryChapters(String path, String chapterName) {
        return db.rawQuery("select path, title, location, sect, chapterName, progress from chapters where path = ?"
                + " order by location", new String[]{path});
    }

    public void insertChapter(String path, String title, long location, int sect, String chapterName, int progress) {
        ContentValues values = new ContentValues();
        values.put("path", path);
        values.put("title", title);
        values.put("location", location);
        values.put("sect", sect);
        values.put("chapterName", chapterName);
        values.put("progress", progress);
        db.insert("chapters", null, values);
    }

    public int getChapterCount(String path, String chapterName) {
        Cursor c = db.rawQuery("select count(*) from chapters where path = ?", new String[]{path});
        try {
            return c.moveToFirst() ? c.getInt(0) : 0;
        } finally {
            c.close();
        }
    }

    public void deleteChapters(String path) {
        db.delete("chapters", "path = ?", new String[]{path});
    }

    /**
     * The state recorded by updateSplitState (0 split started, 1 split interrupted, 2 split done),
     * or -1 when the book was never split.
     */
    public int getSplitState(String path, String chapterName) {
        Cursor c = db.rawQuery("select state from split_state where path = ?", new String[]{path});
        try {
            return c.moveToFirst() ? c.getInt(0) : -1;
        } finally {
            c.close();
        }
    }

    public void updateSplitState(String path, String chapterName, int state, int count) {
        ContentValues values = new ContentValues();
        values.put("path", path);
        values.put("chapterName", chapterName);
        values.put("state", state);
        values.put("count", count);
        if (db.update("split_state", values, "path = ?", new String[]{path}) == 0) {
            db.insert("split_state", null, values);
        }
    }

    public void deleteSplitRecord(String path) {
        db.delete("split_state", "path = ?", new String[]{path});
    }

    /** The import status of an online book (under any url when url is null), or -1 when it has none. */
    public int queryStatus(String url, String bookId) {
        Cursor c = url == null ? db.rawQuery("select status from import_state where bookId = ?", new String[]{bookId})
                : db.rawQuery("select status from import_state where url = ? and bookId = ?", new String[]{url, bookId});
        try {
            return c.moveToFirst() ? c.getInt(0) : -1;
        } finally {
            c.close();
        }
    }

    public int queryState(String url, String bookId) {
        return queryStatus(url, bookId);
    }

    public void insert(String url, String bookId, int status) {
        ContentValues values = new ContentValues();
        values.put("url", url);
        values.put("bookId", bookId);
        values.put("status", status);
        db.insert("import_state", null, values);
    }

    public void update(String url, String bookId, int status) {
        ContentValues values = new ContentValues();
        values.put("status", status);
        db.update("import_state", values, "url = ? and bookId = ?", new String[]{url, bookId});
    }

    /** Starts replacing the chapters of the book at path; finishBook stores them. */
    public void addBook(String path) {
        beginTransaction();
        deleteChapters(path);
    }

    public void addChapter(String path, String title, long location, int sect, String chapterName, int progress) {
        insertChapter(path, title, location, sect, chapterName, progress);
    }

    public void finishBook(String path) {
        setTransactionSuccessful();
        endTransaction();
    }

    /** Records the split state of the book with the number of chapters it has. */
    public void updateStatus(String path, String chapterName, int state) {
        updateSplitState(path, chapterName, state, getChapterCount(path, chapterName));
    }

    public void prepare(String path, String chapterName) {
        bookPath = path;
    }

    /** The book is opened by its file, so only the path is kept. */
    public void setBookInfo(String path, String chapterName, String bookId, String key, int page) {
        bookPath = path;
    }

    /** Opens the prepared book in the reader; init must have been given an activity. */
    public void start() {
        close();
        FileOpener.create((Activity) context).openFile(new File(bookPath));
    }
}
