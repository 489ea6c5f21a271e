/*
 * Keeps a small SQLite table, PiratedBook, of book ids, each with a link and a message, opened
 * through the Context. open must run first: it creates the database and table if they are absent
 * and sets database. upsert and delete return false while database is still null. upsert counts
 * the rows for the id to choose between update and insert, and close releases the database
 * afterwards.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.nd.android.pandareaderlib.util.Logger2;

class PiratedBookDb{
	
	final PiratedBookManager owner;
	public SQLiteDatabase database;
    Context context;
	
	public PiratedBookDb(PiratedBookManager piratedbookmanager, Context context){
		this.owner = piratedbookmanager;
		database = null;
		this.context = context;
	}

	/**
	 * Returns true only when opening the database and running CREATE TABLE both succeed. On an
	 * exception it logs and returns false, but database stays set if only the table step failed.
	 */
	public synchronized boolean open() {
		boolean flag = false;		
        try {
            String str = "CREATE TABLE IF NOT EXISTS " +
                    "PiratedBook" +
                    " (" +
                    "BookId" +
                    " VARCHAR, " +
                    "Link" +
                    " VARCHAR, " +
                    "Msg" +
                    " VARCHAR);";
            database = context.openOrCreateDatabase("PiratedBookDB", 0, null);
            database.execSQL(str);
            flag = true;
        } catch (Exception e) {
        	Logger2.e(e);
        }
		return flag;
	}
	
	/**
	 * 更新或插入书籍
	 * @param bookId 书籍Id
	 * @param link 链接地址
	 * @param msg 防盗版信息
	 */
	public boolean upsert(String bookId, String link, String msg) {
        if(database == null){
        	return false;
        }
        boolean flag = true;
        Cursor cursor = null;
        ContentValues contentValues = null;
        try {
            contentValues = new ContentValues();
            contentValues.put("BookId", bookId);
            contentValues.put("Link", link);
            contentValues.put("Msg", msg);
            if ((contentValues != null) && (contentValues.size() > 0)) {
                // The count decides the write: a count of 0 inserts a new row, and a count above 0
                // updates every row with this id.
                cursor = database.rawQuery("select count(BookId) from " + "PiratedBook" + " Where BookId = ?;", new String[]{bookId});
                if ((cursor != null) && (cursor.getCount() > 0)) {
                    cursor.moveToFirst();
                    boolean exist = cursor.getInt(0) > 0;
                    if (exist) {
                    	database.update("PiratedBook", contentValues, "BookId=?", new String[]{bookId});
                    } else {
                    	database.insert("PiratedBook", null, contentValues);
                    }
                }
            }
        } catch (Exception e) {
            Logger2.e(e);
            flag = false;
        } finally {
            closeCursor(cursor);
        }
        // The flag is saved through AppUtils only when no exception occurred.
        if(flag){
        	AppUtils.saveFlag(true, context);
        }
        return flag;
		
	}
	
	/**
	 * 删除书籍
	 * @param bookId 书籍Id
	 */
	public boolean delete(String bookId) {
		if(database == null){
			return false;
		}
		boolean flag = true;
		try {
			// bookId is bound as a parameter. A failure returns false without logging, and
			// deleting an id that is not present still returns true.
			database.execSQL("Delete FROM PiratedBook where BookId = ?;", new String[]{bookId});
		} catch (Exception e) {
            flag = false;
		}
		return flag;
	}
	
    public void close() {
        if ((database != null) && (database.isOpen())) {
        	try {
        		database.close();
        	} catch (Exception e) {
        		Logger2.e(e);
        	}
        }
    }
	
    /**
     * Ignores null and already-closed cursors, and an exception from close is only logged as a
     * warning, so callers can use it inside finally blocks.
     */
    public void closeCursor(Cursor cursor)
    {
        if ((cursor != null) && (!cursor.isClosed())) {
            try {
            	cursor.close();
            } catch (Exception e) {
                Logger2.warn(e);
            }
        }
    }

}
