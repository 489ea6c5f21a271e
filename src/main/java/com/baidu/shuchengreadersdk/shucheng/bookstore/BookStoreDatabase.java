/*
 * Stores the book store's tab list in the SQLite table book_store_tab, one row per tab with its
 * title, address and address type. saveBookList replaces every row with the tabs from a server
 * response, insertDefaultTabs writes the four built-in tabs, and loadBookList reads the rows back
 * in query order. Each insert and each clear opens the writable database and closes it again when
 * done. Errors are logged and not thrown, so callers get no signal that a write failed.
 */
package com.baidu.shuchengreadersdk.shucheng.bookstore;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.baidu.shuchengreadersdk.netprotocol.netreader.NetParameters;
import com.baidu.shuchengreadersdk.shucheng.ui.bookstore.BookStoreTab;
import com.baidu.shuchengreadersdk.shucheng.ui.bookstore.BookStoreTabResponse;
import com.nd.android.pandareaderlib.util.Logger2;

import java.util.ArrayList;

public class BookStoreDatabase extends SQLiteOpenHelper {

    /**
     * The index of each title is also the index passed to NetParameters.getWebStoreDefaultTabUrl,
     * so this order must match the one that method expects.
     */
    private static final String[] TAB_TITLES = new String[] {"推荐", "排行", "分类", "经典"};
    private SQLiteDatabase database;

    public BookStoreDatabase(Context context) {
        super(context, "BookStore.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Kept so that close can release the database handed to onCreate.
        this.database = db;
        db.execSQL("CREATE TABLE IF NOT EXISTS book_store_tab (title text, url text, urltype int) ");
    }

    /**
     * Address type stored for the default tabs.
     */
    static final int URL_TYPE_INNER_WEBVIEW = 0;

    /**
     * Nothing is cleared first, so calling this twice leaves every default tab in the table twice.
     */
    public void insertDefaultTabs() {
        ContentValues values = new ContentValues();
        for (int i = 0; i < TAB_TITLES.length; i++) {
            values.clear();
            values.put("title", TAB_TITLES[i]);
            values.put("url", NetParameters.getWebStoreDefaultTabUrl(i));
            values.put("urltype", URL_TYPE_INNER_WEBVIEW);
            insertRow(values);

        }
    }

    /**
     * One database open and close per row; if getWritableDatabase throws, the row is lost and only
     * a log line records it.
     */
    private void insertRow(ContentValues values) {
        SQLiteDatabase db = null;

        try {

            db = getWritableDatabase();

            if (db != null) {
                db.insert("book_store_tab", null, values);
            }

        } catch (Exception e) {
            Logger2.e("BookStore.db Error" + e.toString());
        } finally {
            try {

                db.close();
            } catch (Exception e) {

                Logger2.e("BookStore.db Error" + e.toString());
            }
        }
    }

    public void saveBookList(BookStoreTabResponse tabs) {

        // A null or empty response leaves the stored tabs untouched, so the last saved list
        // survives a failed download.
        if (tabs == null || tabs.getItems().isEmpty()) {
            return;
        }
        // Old rows are removed before inserting; if an insert then fails, the table keeps only the
        // rows written before it.
        clearTabs();
        ContentValues values = new ContentValues();
        for (int i = 0; i != tabs.getItems().size(); ++i) {
            values.clear();
            BookStoreTab tab = tabs.getItems().get(i);
            values.put("title", tab.getTitle());
            values.put("url", tab.getUrl());
            values.put("urltype", tab.getUrlType());
            insertRow(values);
        }
    }

    public BookStoreTabResponse loadBookList() {
        SQLiteDatabase db = null;
        // The response object is created up front so every path except a null database returns a
        // list, empty when the table has no rows.
        BookStoreTabResponse tabs = new BookStoreTabResponse();
        ArrayList<BookStoreTab> books = new ArrayList<BookStoreTab>();
        tabs.setItems(books);

        try {

            db = getWritableDatabase();

            if (db == null) {

                // The only path that returns null instead of a response.
                return null;
            }

            // A null column list selects every column in table order, which is why indexes 0, 1
            // and 2 below map to title, url and urltype.
            Cursor cur = db.query("book_store_tab", null, null, null, null, null, null);

            if (cur == null) {
                return tabs;
            }

            int count = cur.getCount();

            for (int i = 0; i < count; i++) {

                cur.moveToPosition(i);

                BookStoreTab tab = new BookStoreTab();
                tab.setTitle(cur.getString(0));
                tab.setUrl(cur.getString(1));
                tab.setUrlType(cur.getInt(2));

                books.add(tab);
            }

            cur.close();
        } catch (Exception e) {
            // After an exception the result holds whatever rows were read before it.
            Logger2.e(e);
        } finally {
            try {

                db.close();
            } catch (Exception e) {

                Logger2.e("BookShelfDataBase Error" + e.toString());
            }
        }

        return tabs;
    }

    public void clearTabs() {
        try {

            // This overwrites the field set by onCreate, so a later close acts on this handle.
            database = getWritableDatabase();

            database.delete("book_store_tab", null, null);
        } catch (Exception e) {
            Logger2.logException(e);
        } finally {
            try {

                database.close();
            } catch (Exception e) {

                Logger2.logException(e);
            }
        }
    }

    @Override
    public synchronized void close() {
        super.close();
        if (this.database != null) {
            this.database.close();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldversion, int newversion) {
    }
}
