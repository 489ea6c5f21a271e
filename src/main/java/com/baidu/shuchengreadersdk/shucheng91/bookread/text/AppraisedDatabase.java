/*
 * Opens or creates a private SQLite database with one table of appraised-book records, and can
 * empty that table or close the database. openDatabase must run first, because clearRecords and
 * closeDatabase do nothing while the public database field is still null. Failures are logged, and
 * openDatabase also reports a failure by returning false.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.nd.android.pandareaderlib.util.Logger2;

/** 已评数据库 */
public class AppraisedDatabase {

	Context context;
	public SQLiteDatabase database = null;

	public AppraisedDatabase(Context context) {
		this.context = context;
	}

	public boolean openDatabase() {
		boolean success = true;
		try {
			database = context.openOrCreateDatabase("AppraisedDB",
					Context.MODE_PRIVATE, null);
			// IF NOT EXISTS makes a repeated open harmless and keeps the rows already stored.
			String sql = "CREATE TABLE IF NOT EXISTS AppraisedInfo (" +
					"AbsoluteFileName VARCHAR, " +
					"Size long, " +
					"BookId VARCHAR, " +
					"BookName VARCHAR, " +
					"ResType int, " +
					"AppraiseTime long" +
					");";
			database.execSQL(sql);

		} catch (Exception e) {
			Logger2.error(e);
			success = false;
		}
		return success;
	}

	public void clearRecords() {
		if (database != null) {
			try {
				String sql = "Delete From AppraisedInfo;";
				database.execSQL(sql);
			} catch (Exception e) {
				Logger2.error(e);
			}
		}
	}

	public void closeDatabase() {
		if (database != null && database.isOpen()) {
			try {
				database.close();
			} catch (Exception e) {
				Logger2.error(e);
			}
		}
	}
}
