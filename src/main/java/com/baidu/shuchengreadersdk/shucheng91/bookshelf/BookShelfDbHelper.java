/*
 * Keeps one SQLite table of per-book records keyed by the MD5 of the lower-cased full path, and
 * copies the type and cover path of rows not marked deleted into a static in-memory map. fillCover
 * is the central write path: it completes a CoverRecord from the file on disk, stamps a
 * modification time, then deletes any existing row with the same key and inserts the record.
 * addCover and markDeleted first load the stored row through loadCover so earlier fields survive
 * the rewrite. getCacheEntry builds the static map from the database on its first call and answers
 * from it afterwards; putCache and removeCache touch the map only once it exists.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookshelf;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.nd.android.pandareaderlib.util.Logger2;
import com.nd.android.pandareaderlib.util.StringUtil;
import com.nd.android.pandareaderlib.util.digest.Md5Util;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class BookShelfDbHelper extends SQLiteOpenHelper {

	/**
	 * Set only by onCreate to the database handed in there; close() closes it as well as the
	 * helper's own connection.
	 */
	private SQLiteDatabase database;
	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade, which handles only an old version of 1.
	 */
	private static final int databaseVersion = 2;
	private static final String DATABASE_NAME = "BookShelf.db";
	private static final String tableName = "CoversTable";
	/**
	 * Column names shared by the CREATE statement, the version-1 upgrade, inserts and queries.
	 */
	private static final String fieldFilenameMd5path = "filename_md5";
	private static final String fieldType = "type";
	private static final String fieldcoverPath = "cover_path";
	private static final String fieldfileSize = "file_size";
	private static final String fieldcontentMd5 = "content_md5";
	private static final String fieldlastModifyTime = "last_modify_time";
	private static final String fielduploadState = "upload_state";
	private static final String fieldlibRoot = "lib_root";
	private static final String fieldshortPath = "short_path";
	private static final String fielddeleteFlag = "delete_flag";

	/**
	 * Pattern of the lastModifyTime strings stored in records, read back by parseTime; it keeps
	 * whole seconds only, which is why fillCover steps a future stamp by 1000 ms.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat(

			"yyyy-MM-dd HH:mm:ss", Locale.getDefault());

	// 书架缓存信息,用作书架映射,从数据库加载
	private static HashMap<String, CoverCacheEntry> coverCache;

	public BookShelfDbHelper(Context context) {

		super(context, DATABASE_NAME, null, databaseVersion);

	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		this.database = db;
		// Full current schema; a version-1 table lacks the seven columns that onUpgrade adds.
		String sql = "CREATE TABLE IF NOT EXISTS " + tableName + " ("
				+ "_id integer primary key autoincrement, "
				+ fieldFilenameMd5path + " text, " + fieldType + " int, "
				+ fieldcoverPath + " text, " + fieldshortPath + " text, "
				+ fieldfileSize + " long, " + fieldcontentMd5 + " text, "
				+ fieldlastModifyTime + " long, " + fielduploadState + " int, "
				+ fieldlibRoot + " text, " + fielddeleteFlag + " int) ";

		db.execSQL(sql);
	}

	/**
	 * Opens a writable connection for each insert and closes it afterwards; failures are logged
	 * and swallowed, so callers get no sign that the row was not written.
	 */
	private void insertValues(final ContentValues values) {
		SQLiteDatabase db = null;
		try {
			db = getWritableDatabase();
			if (db != null) {
				db.insert(tableName, null, values);
			}
		} catch (Exception e) {
			Logger2.e("BookShelfDataBase Error" + e.toString());
		} finally {
			try {
				db.close();
			} catch (Exception e2) {
				Logger2.e("BookShelfDataBase Error" + e2.toString());
			}
		}
	}

	/**
	 * Writes every CoverRecord field except state, which is never stored.
	 */
	private void saveCover(final CoverRecord cover) {
		ContentValues values = new ContentValues();
		values.put(fieldFilenameMd5path, cover.filenameMd5);
		values.put(fieldType, cover.type);
		values.put(fieldcoverPath, cover.coverPath);
		values.put(fieldshortPath, cover.shortPath);
		values.put(fieldfileSize, cover.fileSize);
		values.put(fieldcontentMd5, cover.contentMd5);
		values.put(fieldlastModifyTime, cover.lastModifyTime);
		values.put(fielduploadState, cover.uploadState);
		values.put(fieldlibRoot, cover.libRoot);
		values.put(fielddeleteFlag, cover.deleteFlag);
		insertValues(values);
	}

	/**
	 * Closes the helper's connections and also the handle captured in onCreate.
	 */
	@Override
	public synchronized void close() {
		super.close();
		if (database != null) {
			database.close();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// Adds each column a version-1 table lacks, one ALTER at a time; any other old version is
		// left as is. If one ALTER throws, the remaining ones and setVersion are skipped and the
		// error is only logged.
		if (oldVersion == 1) {
			String sql = null;
			try {
				sql = "alter table " + tableName + " add " + fieldshortPath
						+ " text";
				db.execSQL(sql);
				sql = "alter table " + tableName + " add " + fieldfileSize
						+ " long";
				db.execSQL(sql);
				sql = "alter table " + tableName + " add " + fieldcontentMd5
						+ " text";
				db.execSQL(sql);
				sql = "alter table " + tableName + " add "
						+ fieldlastModifyTime + " long";
				db.execSQL(sql);
				sql = "alter table " + tableName + " add " + fielduploadState
						+ " int";
				db.execSQL(sql);
				sql = "alter table " + tableName + " add " + fieldlibRoot
						+ " text";
				db.execSQL(sql);
				sql = "alter table " + tableName + " add " + fielddeleteFlag
						+ " int";
				db.execSQL(sql);

				db.setVersion(newVersion);
			} catch (Exception e) {
				Logger2.e("BookShelfCoversDBHelper Error:" + e.toString());
			}

		}
	}

	/**
	 * Converts a stamp in dateFormat's pattern to epoch milliseconds; empty or unparsable input
	 * yields -1, which fillCover treats as earlier than now.
	 */
	public long parseTime(String timeFormat) {
		long milSec = -1;
		if (!StringUtil.isEmpty(timeFormat)) {
			try {
				milSec = dateFormat.parse(timeFormat).getTime();
			} catch (Exception e) {
				Logger2.debug(" error time format " + timeFormat);
				Logger2.debug(e);
			}
		}
		return milSec;
	}

	/**
	 * Merges what is already stored for this path with fresh file data and forces a new stamp;
	 * loadCover runs without cover adjustment, so the stored coverPath is written back unchanged.
	 */
	public void addCover(String filename) {
		CoverRecord item = new CoverRecord();
		loadCover(filename, item, false); // 先载入信息
		fillCover(item, filename, true);
	}

	/**
	 * Completes fillItem and rewrites its row. contentMd5 is computed only when empty (null for a
	 * directory), and fileSize is refreshed whenever the path exists (0 for a directory); for a
	 * missing path these disk fields are skipped but the record is still saved.
	 */
	public void fillCover(CoverRecord fillItem, String filename,
			boolean forceUpdateTime) {

		if (null == fillItem) {
			return;
		}
		File file = new File(filename);

		if (file.exists()) {

			if (StringUtil.isEmpty(fillItem.contentMd5)) {
				if (file.isFile()) {
					fillItem.contentMd5 = (new Md5Util()).getFileMd5(filename);
				} else {
					fillItem.contentMd5 = null;
				}
			}

			// Without forcing, an empty stamp takes the file's own modification time and a stored
			// stamp is kept.
			if ((!forceUpdateTime) && (StringUtil.isEmpty(fillItem.lastModifyTime))) {
				Date date = new Date(file.lastModified());
				fillItem.lastModifyTime = dateFormat.format(date);
			}

			if (file.isFile()) {
				fillItem.fileSize = file.length();
			} else {
				fillItem.fileSize = 0;
			}

		}

		// Forced writes, and records still lacking a stamp, get a stamp that never moves
		// backwards: the current time when the stored one is not later, otherwise stored time plus
		// 1000 ms; an empty stamp parses to -1 and so takes the current time.
		if (forceUpdateTime || (StringUtil.isEmpty(fillItem.lastModifyTime))) {
			Date date = new Date();
			if (Long.valueOf(parseTime(fillItem.lastModifyTime)) <= date
					.getTime()) {
				fillItem.lastModifyTime = dateFormat.format(date);
			} else { // add 1s to last time
				date = new Date(parseTime(fillItem.lastModifyTime) + 1000L);
				fillItem.lastModifyTime = dateFormat.format(date);
			}
		}

		// A non-empty coverPath forces type 2; otherwise type keeps whatever value fillItem
		// already had.
		if (!StringUtil.isEmpty(fillItem.coverPath)) {
			fillItem.type = 2;
		}

		fillItem.shortPath = PathUtil.getShortPath(filename);

		// Same key derivation as loadCover and getCacheEntry, so paths differing only in letter
		// case share one record.
		if (StringUtil.isEmpty(fillItem.filenameMd5)) {
			fillItem.filenameMd5 = BookFileNames.filenameMd5(filename
					.toLowerCase(Locale.getDefault()));
		}

		// Delete then insert replaces the row; deleteCover also drops the cache entry, which
		// putCache then puts back with the new values.
		deleteCover(fillItem.filenameMd5);
		saveCover(fillItem);
		putCache(fillItem.filenameMd5, fillItem.type, fillItem.coverPath);

	}

	/**
	 * The map is updated only after getCacheEntry has built it; earlier writes reach only the
	 * database, which that first build reads.
	 */
	private void putCache(String filenameMd5, int type, String coverPath) {

		if (coverCache != null) {
			CoverCacheEntry newEntry = new CoverCacheEntry();
			newEntry.coverPath = coverPath;
			newEntry.type = type;
			coverCache.put(filenameMd5, newEntry);
		}
	}

	public void removeCache(String filenameMd5) {
		if (coverCache != null) {
			coverCache.remove(filenameMd5);
		}
	}

	/**
	 * Rewrites the record with deleteFlag 1 instead of removing the row, then drops it from the
	 * cache; loadCover and getCacheEntry skip flagged rows, so the path reads as unknown while the
	 * row stays in the table.
	 */
	public void markDeleted(String filename) {

		CoverRecord item = new CoverRecord();
		loadCover(filename, item, false); // 先载入信息

		item.deleteFlag = 1;

		fillCover(item, filename, true);

		removeCache(BookFileNames.filenameMd5(filename
				.toLowerCase(Locale.getDefault())));

	}

	/**
	 * Deletes every row with this key whatever its deleteFlag, and removes the cache entry only if
	 * the delete did not throw.
	 */
	public void deleteCover(String filenameMd5) {
		SQLiteDatabase db = null;
		try {
			db = getWritableDatabase();
			String clause = fieldFilenameMd5path + "=?";
			db.delete(tableName, clause, new String[] { String.valueOf(filenameMd5) });
			removeCache(filenameMd5);

		} catch (Exception e) {
			Logger2.e("BookShelfDataBase Error" + e.toString());
		} finally {
			try {
				db.close();
			} catch (Exception e2) {
				Logger2.e("BookShelfDataBase Error" + e2.toString());
			}
		}
	}

	/**
	 * 从coverCache缓存中取值 else 从数据库库取值 并建立新的缓存
	 * 
	 * @param filename
	 *            书籍全路径
	 */
	public synchronized boolean getCacheEntry(String filename,
			CoverCacheEntry out) {

		// The first call loads the map from all unflagged rows; the map is static, so every helper
		// instance shares it.
		if (coverCache == null) { // 载入映射关系

			coverCache = new HashMap<String, CoverCacheEntry>();

			SQLiteDatabase db = null;
			Cursor cursor = null;
			try {
				db = getReadableDatabase();
				String[] columns = new String[] { fieldFilenameMd5path,
						fieldType, fieldcoverPath

				};
				final String whereClause = fielddeleteFlag + " = 0";

				cursor = db.query(tableName, columns, whereClause, null, null,
						null, null);
				if (cursor != null) {
					int count = cursor.getCount();
					if (count > 0) {
						cursor.moveToFirst();
						for (int i = 0; i < count; i++) {
							CoverCacheEntry centry = new CoverCacheEntry();
							centry.type = Integer.parseInt(cursor.getString(1));
							centry.coverPath = cursor.getString(2);

							String filenameMd5 = cursor.getString(0);
							// When two rows share a key, the later one in cursor order wins.
							coverCache.put(filenameMd5, centry);

							cursor.moveToNext();
						}
					}
				}

			} catch (Exception e) {
				Logger2.e("BookShelfDataBase Error" + e.toString());
				// Any exception while reading discards the partial map and returns false, so the
				// next call tries the load again.
				coverCache = null;
				return false;
			} finally {
				try {
					if (db != null) {
						if (db.isOpen()) {
							db.close();
						}
					}
				} catch (Exception e2) {
					Logger2.e("BookShelfDataBase Error" + e2.toString());
					// If closing the connection throws, false is returned and the cursor is not
					// closed, but the map built above is kept for later calls.
					return false;
				}
				try {
					if (cursor != null) {
						if (!cursor.isClosed()) {
							cursor.close();
						}
					}
				} catch (Exception e) {
					Logger2.e(e);
					return false;
				}
			}

		}

		boolean hasEntry = true;

		// On a miss, out is left untouched and false is returned.
		CoverCacheEntry centry = coverCache.get(BookFileNames.filenameMd5(filename
				.toLowerCase(Locale.getDefault())));
		if (centry != null) {
			out.type = centry.type;
			out.coverPath = centry.coverPath;
		} else {
			hasEntry = false;
		}
		return hasEntry;
	}

	/**
	 * The public variant applies the cover-path adjustment; the internal rewrites in addCover and
	 * markDeleted read the raw value.
	 */
	public synchronized boolean loadCover(String filename, CoverRecord fillItem) {
		return loadCover(filename, fillItem, true);
	}

	/**
	 * Fills fillItem from the unflagged row for this path and returns true; with no row or on
	 * error it sets only the key, type 0 and an empty coverPath and returns false, leaving the
	 * other fields as they were.
	 */
	private synchronized boolean loadCover(String filename, CoverRecord fillItem,
			boolean adjustCover) {

		SQLiteDatabase db = null;
		String filenameMd5 = BookFileNames.filenameMd5(filename
				.toLowerCase(Locale.getDefault()));
		Cursor cursor = null;
		try {
			db = getReadableDatabase();
			String[] columns = new String[] { fieldType, fieldcoverPath,
					fieldfileSize, fieldcontentMd5, fieldshortPath,
					fieldlastModifyTime, fieldlibRoot, fielddeleteFlag };
			final String whereClause = fielddeleteFlag + " = 0 And "
					+ fieldFilenameMd5path + "='" + filenameMd5 + "'";
			cursor = db.query(tableName, columns, whereClause, null, null, null,
					null);
			// Only the first matching row is read.
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				fillItem.filenameMd5 = filenameMd5;
				fillItem.type = Integer.parseInt(cursor.getString(0));
				fillItem.coverPath = cursor.getString(1);
				fillItem.fileSize = cursor.getLong(2);
				fillItem.contentMd5 = cursor.getString(3);
				fillItem.shortPath = cursor.getString(4);
				fillItem.lastModifyTime = cursor.getString(5);
				fillItem.libRoot = cursor.getString(6);
				fillItem.deleteFlag = cursor.getInt(7);
				
				if(adjustCover && !TextUtils.isEmpty(fillItem.coverPath)){
					// With adjustCover, a numeric coverPath above 10 is lowered by 3, e.g. "15"
					// becomes "12" while "10" stays; a non-numeric value throws, is caught, and
					// the call ends as a miss.
					if(Integer.parseInt(fillItem.coverPath)>10){//如果数据库中的cover path的值大于10
						fillItem.coverPath = ""+(Integer.parseInt(fillItem.coverPath)-3);
					}
				}
				return true;
			}
		} catch (Exception e) {
			Logger2.e("BookShelfDataBase Error" + e.toString());
		} finally {
			try {
				if (db != null) {
					if (db.isOpen()) {
						db.close();
					}
				}
			} catch (Exception e2) {
				Logger2.e("BookShelfDataBase Error" + e2.toString());
			}
			try {
				if (cursor != null) {
					if (!cursor.isClosed()) {
						cursor.close();
					}
				}
			} catch (Exception e) {
				Logger2.e(e);
			}
		}
		// Reached on a miss or after any exception, including one thrown partway through filling
		// the record.
		fillItem.filenameMd5 = filenameMd5;
		fillItem.type = 0;
		fillItem.coverPath = "";
		return false;
	}

}
