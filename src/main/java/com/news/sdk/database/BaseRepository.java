/*
 * Shared SQLite plumbing for the table repositories. A subclass maps its item type to
 * ContentValues and maps a Cursor to a list of items. It then calls the insert, update, delete and
 * query2 helpers here with its own table name and key. Each write runs in its own transaction on
 * the writable database from the DbHelper. query2 reads from the readable database and hands the
 * open cursor to the subclass's parseCursor before closing it. Every helper logs and swallows
 * RuntimeExceptions, so callers see a failure only as a zero count, a zero or negative id, or an
 * empty list.
 */
package com.news.sdk.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.news.sdk.db.DbHelper;
import com.news.sdk.db.DbManager;
import com.news.sdk.util.Logger2;

import java.util.ArrayList;
import java.util.List;

/**
 * Base data repository, include common Methods.
 */
public abstract class BaseRepository<T> {
    private static final String TAG = "BaseRepository";

    public static final int NONE = 0;
    public static final int PAGE_SIZE = 30;

    /**
     * Obtained from DbManager in the constructor and used by every helper below.
     */
    protected DbHelper dbHelper;

    public abstract ContentValues toContentValues(T t);
    public abstract <T> List<T> parseCursor(Cursor cursor);

    public BaseRepository(Context context) {
        this.dbHelper = DbManager.getInstance(context).getDbHelper();
    }

    public long insert (String table, String nullColumnHack, ContentValues values) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Stays 0 if a RuntimeException is caught; a failed insert reported by
        // SQLiteDatabase.insert itself gives -1 instead.
        long id =0;
        db.beginTransaction();
        try {
            id = db.insert(table, nullColumnHack, values);
            db.setTransactionSuccessful();
        } catch (RuntimeException e) {
            Logger2.verbose(TAG, "insertItem error. ", e);
        } finally {
            // A write that never reached setTransactionSuccessful is rolled back here.
            db.endTransaction();
        }

        return id;
    }

    public <T> List<T> query2(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, Integer limit) {
        List<T> items = new ArrayList<>();
        Cursor cursor = null;
        try {
            if (null != limit) {
                // The limit is passed as text, so 30 becomes "30"; a null limit leaves the query
                // unbounded.
                cursor = dbHelper.getReadableDatabase().query(table, columns, selection, selectionArgs, groupBy, having, orderBy, "" + limit);
            } else {
                cursor = dbHelper.getReadableDatabase().query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
            }

            // parseCursor must read every row it needs right now, because the cursor is closed in
            // the finally block.
            items = parseCursor(cursor);
        } catch (RuntimeException e) {
            Logger2.verbose(TAG, "query error. ", e);
        } finally {
            if (null != cursor){
                cursor.close();
            }
        }

        return items;
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int count = 0;
        db.beginTransaction();
        try {
            count = db.update(table, values, whereClause, whereArgs);
            db.setTransactionSuccessful();
        } catch (RuntimeException e) {
            Logger2.verbose(TAG, "updateItem error. ", e);
        } finally {
            db.endTransaction();
        }

        return count;
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int count = 0;
        db.beginTransaction();
        try {
            count = db.delete(table, whereClause, whereArgs);
            db.setTransactionSuccessful();
        } catch (RuntimeException e) {
            Logger2.verbose(TAG, "deleteItem error. ", e);
        } finally {
            db.endTransaction();
        }

        return count;
    }

    /**
     * getColumnIndex returns -1 for a column the cursor lacks, so parsers use this to skip absent
     * columns.
     */
    public boolean isValidColumn(int index) {
        boolean ok = false;
        if (index != -1) {
            ok = true;
        }

        return ok;
    }
}
