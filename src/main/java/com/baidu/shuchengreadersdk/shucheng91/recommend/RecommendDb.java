/*
 * Opens an SQLite database of read recommendations and reports whether a given id and type appear
 * in it. isRead returns false until open has succeeded.
 */
package com.baidu.shuchengreadersdk.shucheng91.recommend;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.nd.android.pandareaderlib.util.Logger2;

public class RecommendDb {
	public SQLiteDatabase database = null;
	
	Context context;
	
	public RecommendDb(Context context) {
		this.context = context;
	}
	
	public synchronized boolean open() {
		try {
			// Mode 0 is private mode, and the table is created only when absent, so repeated open
			// calls keep existing rows.
			database = context.openOrCreateDatabase(
					"SlideRecommandDB", 0, null);
			
			database.execSQL("CREATE TABLE IF NOT EXISTS SlideRecommandRead "
					+ "(RecommandId long, RecommandType int, LatestUpdateTime long);");
		} catch (Exception e) {
			Logger2.e(e);
			return false;
		}
		
		return true;
	}
	
	public boolean isRead(long bid, int recommandType) {
		if (database == null) {
			return false;
		}
		
		Cursor cursor = null;
		try {
			// Both values are bound as strings, and the count comes from the single result row.
			// Any count above zero means read, while query errors are logged and give false.
			cursor = database.rawQuery("select count(RecommandId) from SlideRecommandRead " +
					"Where RecommandId = ? and RecommandType = ?;",
					new String[]{""+bid, ""+recommandType});
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				int count = cursor.getInt(0);
				return count > 0;
			}
		} catch (Exception e) {
			Logger2.e(e);
		} finally {
			closeCursor(cursor);
		}
		
		return false;
	}
	
	public void close() {
		if (database != null && database.isOpen()) {
			try {
				database.close();
			} catch (Exception e) {
				Logger2.e(e);
			}
		}
	}
	
	public void closeCursor(Cursor cursor) {
		if (cursor != null && !cursor.isClosed()) {
			try {
				cursor.close();
			} catch (Exception e) {
				Logger2.trace(e);
			}
		}
	}
}
