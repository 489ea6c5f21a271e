/*
 * Lazily creates one DbHelper, shared through a static field. The first getInstance call opens the
 * writable database and runs onCreate on it so all four tables exist. Later calls ignore their
 * context argument.
 */
package com.news.sdk.db;

import android.content.Context;

public class DbManager {

    private static DbManager instance;

    private static DbHelper dbHelper;

    private DbManager() {
    }

    public static DbManager getInstance(Context context) {
        if(instance == null) {
            instance = new DbManager();
            initDb(context);
        }
        return instance;
    }

    private static void initDb(Context context) {
        dbHelper = new DbHelper(context);
        dbHelper.onCreate(dbHelper.getWritableDatabase());

    }

    public DbHelper getDbHelper() {
        return dbHelper;
    }
}
