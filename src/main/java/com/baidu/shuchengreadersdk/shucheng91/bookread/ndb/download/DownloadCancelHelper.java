/*
 * Keeps download tasks in one SQLite table, opened lazily through a shared helper. Writes go
 * through insertTask, which adds a waiting row, and the private update, which changes columns of
 * the row matching type and key. saveTask combines the two, so a DownloadData is written whether
 * or not its row exists. Reads either query one column of one row or build DownloadData lists,
 * filtered by state and ordered by create_time.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.ndb.download;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadData;

import java.util.ArrayList;

/**
 * The download list: one row per task, keyed by type and key, with the task's state (0
 * downloading, 1 paused, 2 finished, 3 cancelled, 4 waiting, 5 failed). A DownloadData keeps its
 * type in getOffset(), its state in getSize(), its key in getAuthor() and its url in
 * getMimeType().
 */
public final class DownloadCancelHelper {

    private static final String TABLE = "download_task";

    /**
     * Created once, on first use, with the application context, and shared by every call; db()
     * guards it.
     */
    private static Store store;

    private DownloadCancelHelper() {
    }

    private static final class Store extends SQLiteOpenHelper {
        Store(Context context) {
            super(context, "download_task.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The composite primary key allows one row per type and key, which insertTask's
            // replace and the single-row reads rely on.
            db.execSQL("CREATE TABLE " + TABLE + " (type INTEGER, task_key TEXT, path TEXT, url TEXT, source TEXT,"
                    + " package_id TEXT, extra TEXT, create_time TEXT, name TEXT, title TEXT, file_name TEXT,"
                    + " decode_key INTEGER, flags INTEGER, state INTEGER, PRIMARY KEY (type, task_key))");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    /**
     * Synchronized so that concurrent first calls create only one helper; the database is fetched
     * from the helper on each call.
     */
    private static synchronized SQLiteDatabase db(Context context) {
        if (store == null) {
            store = new Store(context.getApplicationContext());
        }
        return store.getWritableDatabase();
    }

    public static void insertTask(Context context, int type, String key, String path, String url, String source,
                                  String packageId, String extra, String createTime, String name, String title,
                                  String fileName, int decodeKey, int flags) {
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("task_key", key);
        values.put("path", path);
        values.put("url", url);
        values.put("source", source);
        values.put("package_id", packageId);
        values.put("extra", extra);
        values.put("create_time", createTime);
        values.put("name", name);
        values.put("title", title);
        values.put("file_name", fileName);
        values.put("decode_key", decodeKey);
        values.put("flags", flags);
        // Every new or replaced row starts in state 4, waiting.
        values.put("state", 4);
        // An existing row with the same type and key is deleted and this one inserted in its
        // place, so that row's old state is lost.
        db(context).insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static void deleteTask(Context context, int type, String key, String path) {
        db(context).delete(TABLE, "type = ? AND task_key = ?", new String[]{String.valueOf(type), key});
    }

    /** Writes the task's state, path and flags; a task not yet listed is added. */
    public static void saveTask(Context context, DownloadData data) {
        ContentValues values = new ContentValues();
        values.put("state", data.getSize());
        values.put("path", data.getPath());
        values.put("flags", data.getFlags());
        // Update first and insert only when no row matched. The insert sets state 4, so the same
        // values are written again to give the row the data's own state; for example, a new task
        // with state 0 ends at 0, not 4.
        if (update(context, data.getOffset(), data.getAuthor(), values) == 0) {
            // The insert stores getUrl() as package_id, getCoverUrl() as name and getErrorCode()
            // as decode_key; load reads these back into the same setters.
            insertTask(context, data.getOffset(), data.getAuthor(), data.getPath(), data.getMimeType(),
                    data.getSource(), data.getUrl(), null, String.valueOf(System.currentTimeMillis()),
                    data.getCoverUrl(), data.getTitle(), data.getFileName(), data.getErrorCode(), data.getFlags());
            update(context, data.getOffset(), data.getAuthor(), values);
        }
    }

    public static void saveDownloadData(Context context, DownloadData data) {
        saveTask(context, data);
    }

    public static void updateState(Activity activity, DownloadData data) {
        saveTask(activity, data);
    }

    public static void updateStatus(Context context, int type, String key, String state) {
        ContentValues values = new ContentValues();
        // A null or empty state is stored as 1, paused; a non-numeric string throws
        // NumberFormatException from Integer.parseInt, and nothing is written.
        values.put("state", state == null || state.isEmpty() ? 1 : Integer.parseInt(state));
        update(context, type, key, values);
    }

    public static void updatePath(Context context, int type, String key, String path) {
        ContentValues values = new ContentValues();
        values.put("path", path);
        update(context, type, key, values);
    }

    public static void updateDownloadRecord(Context context, int type, String key, String path) {
        updatePath(context, type, key, path);
    }

    private static int update(Context context, int type, String key, ContentValues values) {
        // Returns the number of rows changed, which is 0 or 1 given the primary key; saveTask uses
        // 0 to detect a missing row.
        return db(context).update(TABLE, values, "type = ? AND task_key = ?", new String[]{String.valueOf(type), key});
    }

    /** The listed state of the task, or -1 when it is not listed. */
    public static int checkState(Activity activity, int type, String key, String path) {
        // try-with-resources closes the cursor whether or not a row is found.
        try (Cursor c = db(activity).query(TABLE, new String[]{"state"}, "type = ? AND task_key = ?",
                new String[]{String.valueOf(type), key}, null, null, null)) {
            return c.moveToFirst() ? c.getInt(0) : -1;
        }
    }

    public static String getSavePath(Context context, int type, String key) {
        try (Cursor c = db(context).query(TABLE, new String[]{"path"}, "type = ? AND task_key = ?",
                new String[]{String.valueOf(type), key}, null, null, null)) {
            // Null both when the task is not listed and when its path column is null.
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** Tasks not finished or cancelled: the service's list. */
    public static ArrayList<DownloadData> loadDownloadList(Context context) {
        // Keeps states 0, 1, 4 and 5, so paused tasks are listed here but are not resumed by
        // loadTasks.
        return load(context, "state NOT IN (2, 3)");
    }

    /** Tasks that were running, waiting or failed: resumed at start. */
    public static ArrayList<DownloadData> loadTasks(Context context) {
        return load(context, "state IN (0, 4, 5)");
    }

    public static ArrayList<DownloadData> getDownloads(Context context) {
        return load(context, null);
    }

    public static ArrayList<DownloadData> getDownloadList(Context context) {
        return getDownloads(context);
    }

    public static ArrayList<DownloadData> getDownloadingList(Context context) {
        // Only running and waiting tasks; unlike loadTasks, it leaves out failed ones (5).
        return load(context, "state IN (0, 4)");
    }

    public static boolean hasActiveDownloads() {
        // Uses the application context, so it needs no activity; isDownloading and hasDownloadTask
        // return the same answer.
        return !getDownloadingList(ApplicationInit.appContext).isEmpty();
    }

    public static boolean isDownloading() {
        return hasActiveDownloads();
    }

    public static boolean hasDownloadTask() {
        return hasActiveDownloads();
    }

    /** The panel's download button: the task goes on in the background, shown by its notification. */
    public static void startDownload(DownloadData data) {
        // Flags are cleared before saving, so the stored row has flags 0 whatever the data held.
        data.setFlags(0);
        saveTask(ApplicationInit.appContext, data);
    }

    private static ArrayList<DownloadData> load(Context context, String where) {
        ArrayList<DownloadData> list = new ArrayList<DownloadData>();
        // A null where returns every row; rows come back ordered by create_time, compared as text.
        try (Cursor c = db(context).query(TABLE, null, where, null, null, null, "create_time")) {
            while (c.moveToNext()) {
                // Each row becomes a fresh DownloadData; the list is empty, never null, when
                // nothing matches.
                DownloadData data = new DownloadData();
                data.setSize(c.getInt(c.getColumnIndexOrThrow("type")));
                data.setAuthor(c.getString(c.getColumnIndexOrThrow("task_key")));
                data.setPath(c.getString(c.getColumnIndexOrThrow("path")));
                data.setMimeType(c.getString(c.getColumnIndexOrThrow("url")));
                data.setSource(c.getString(c.getColumnIndexOrThrow("source")));
                data.setUrl(c.getString(c.getColumnIndexOrThrow("package_id")));
                data.setCoverUrl(c.getString(c.getColumnIndexOrThrow("name")));
                data.setTitle(c.getString(c.getColumnIndexOrThrow("title")));
                data.setFileName(c.getString(c.getColumnIndexOrThrow("file_name")));
                data.setErrorCode(c.getInt(c.getColumnIndexOrThrow("decode_key")));
                data.setFlags(c.getInt(c.getColumnIndexOrThrow("flags")));
                data.setOffset(c.getInt(c.getColumnIndexOrThrow("state")));
                list.add(data);
            }
        }
        return list;
    }
}
