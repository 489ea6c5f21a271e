/*
 * SQLiteOpenHelper for qidianzixun.db at schema version 2 that builds four tables with CREATE
 * TABLE IF NOT EXISTS. It stores the database passed to onCreate or onUpgrade and returns that
 * handle from getWritableDatabase; until then it defers to the framework. Because each create
 * statement skips a table that already exists, onCreate can run again on an existing database
 * without error. onUpgrade relies on this to add any missing tables. The shown code never alters
 * or drops columns.
 */
package com.news.sdk.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.news.sdk.util.Logger2;

public class DbHelper extends SQLiteOpenHelper {

    private static final String TAG = "DBHelper";

    /**
     * Set only in onCreate and onUpgrade; while it is null, getWritableDatabase falls through to
     * the framework.
     */
    private SQLiteDatabase writableDb = null;

    public DbHelper(Context context) {
        // Version 2: opening a database stored at a lower version makes the framework call
        // onUpgrade.
        super(context, DbConstants.DB_NAME, null, 2);
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        // After onCreate or onUpgrade has stored a handle, this returns it without a new framework
        // open. Code that asks for the database while those callbacks run gets that handle instead
        // of a recursive open, which SQLiteOpenHelper rejects.
        return writableDb != null ? writableDb : super.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Stored before any table is built, so getWritableDatabase returns this handle from then
        // on.
        writableDb = db;

        createChannelTable(db);
        createSearchHistoryTable(db);
        createNewsListTable(db);
        createNewsHistoryTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        writableDb = db;
        // Any version increase reruns onCreate. Tables that already exist stay as they are, so
        // columns added to an existing table's schema are not applied.
        if (newVersion > oldVersion) {
            onCreate(db);
        }
    }

    private void createChannelTable(SQLiteDatabase db) {
        final StringBuilder create = new StringBuilder();
        create.append("CREATE TABLE IF NOT EXISTS ");
        create.append(DbConstants.TABLE_CHANNEL_LIST);
        create.append(" (");
        // _id is the autoincrement key. orderId is ChannelManager's sort key, and selected holds 0
        // or 1, which ChannelManager queries as '1' or '0'.
        create.append(DbConstants.COLUMN_ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT,");
        create.append(DbConstants.COLUMN_DATA_ID).append(" INTEGER,");
        create.append(DbConstants.COLUMN_NAME).append(" TEXT,");
        create.append(DbConstants.COLUMN_ORDER_ID).append(" INTEGER,");
        create.append(DbConstants.COLUMN_SELECTED).append(" INTEGER,");
        create.append(DbConstants.COLUMN_IS_TOP).append(" INTEGER,");
        create.append(DbConstants.COLUMN_IS_NEW).append(" INTEGER");
        create.append(");");

        db.execSQL(create.toString());

        Logger2.debug(TAG, "createTable channel_list succeed");
    }

    private void createSearchHistoryTable(SQLiteDatabase db) {
        final StringBuilder create = new StringBuilder();
        create.append("CREATE TABLE IF NOT EXISTS ");
        create.append(DbConstants.TABLE_SEARCH_HISTORY);
        create.append(" (");
        create.append(DbConstants.COLUMN_ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT,");
        create.append(DbConstants.COLUMN_TITLE).append(" TEXT,");
        // insert_time is the sort key for search history, newest first.
        create.append(DbConstants.COLUMN_INSERT_TIME).append(" INTEGER");
        create.append(");");

        db.execSQL(create.toString());

        Logger2.debug(TAG, "createTable searchHistory succeed");
    }

    private void createNewsListTable(SQLiteDatabase db) {
        final StringBuilder create = new StringBuilder();
        create.append("CREATE TABLE IF NOT EXISTS ");
        create.append(DbConstants.TABLE_NEWS_LIST);
        create.append(" (");
        create.append(DbConstants.COLUMN_ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT,");
        // ctime sorts news newest first, and cid is the channel column that NewsDao filters on.
        create.append(DbConstants.COLUMN_CTIME).append(" INTEGER,"); //ctime
        create.append(DbConstants.COLUMN_COMMENT).append(" INTEGER,"); //comment
        create.append(DbConstants.COLUMN_SOURCE).append(" VARCHAR,"); //source
        create.append(DbConstants.COLUMN_TITLE).append(" VARCHAR,"); //title
        create.append(DbConstants.COLUMN_URL).append(" VARCHAR,"); //url
        create.append(DbConstants.COLUMN_IMGS).append(" VARCHAR,"); //imgs
        create.append(DbConstants.COLUMN_IMG_COUNT).append(" INTEGER,"); //imgcount
        create.append(DbConstants.COLUMN_NID).append(" INTEGER,"); //nid
        create.append(DbConstants.COLUMN_CID).append(" INTEGER,"); //cid
        create.append(DbConstants.COLUMN_IS_READ).append(" INTEGER,"); //isread
        create.append(DbConstants.COLUMN_NTYPE).append(" INTEGER,"); //ntype
        create.append(DbConstants.COLUMN_PROVIDER).append(" VARCHAR"); //provider
        create.append(");");

        db.execSQL(create.toString());

        Logger2.debug(TAG, "createTable newsList succeed");
    }

    private void createNewsHistoryTable(SQLiteDatabase db) {
        final StringBuilder create = new StringBuilder();
        create.append("CREATE TABLE IF NOT EXISTS ");
        create.append(DbConstants.TABLE_NEWS_HISTORY);
        create.append(" (");
        // Same columns as tb_news_list, so one news item fits either table.
        create.append(DbConstants.COLUMN_ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT,");
        create.append(DbConstants.COLUMN_CTIME).append(" INTEGER,"); //ctime
        create.append(DbConstants.COLUMN_COMMENT).append(" INTEGER,"); //comment
        create.append(DbConstants.COLUMN_SOURCE).append(" VARCHAR,"); //source
        create.append(DbConstants.COLUMN_TITLE).append(" VARCHAR,"); //title
        create.append(DbConstants.COLUMN_URL).append(" VARCHAR,"); //url
        create.append(DbConstants.COLUMN_IMGS).append(" VARCHAR,"); //imgs
        create.append(DbConstants.COLUMN_IMG_COUNT).append(" INTEGER,"); //imgcount
        create.append(DbConstants.COLUMN_NID).append(" INTEGER,"); //nid
        create.append(DbConstants.COLUMN_CID).append(" INTEGER,"); //cid
        create.append(DbConstants.COLUMN_IS_READ).append(" INTEGER,"); //isread
        create.append(DbConstants.COLUMN_NTYPE).append(" INTEGER,"); //ntype
        create.append(DbConstants.COLUMN_PROVIDER).append(" VARCHAR"); //provider
        create.append(");");

        db.execSQL(create.toString());

        Logger2.debug(TAG, "createTable newsList succeed");
    }

}
