/*
 * Stores one SQLite row per bookshelf file in the book_shelf_items table, keyed in practice by
 * absolute_path, with its creation time, a state stored as an ItemState ordinal, and a book id.
 * Most public methods are synchronized on this helper, open the database themselves, and close it
 * in a finally block, so every call reopens it. insertRow and saveRow instead take a database the
 * caller already opened and leave it open, which lets BookShelfManager2 run many rows in one
 * transaction. Reads go through cursorToItem, and queryItem also fills BookShelfManager2.bookIds
 * as a side effect.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookshelf;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;
import android.text.TextUtils;

import com.baidu.shucheng91.ApplicationInit;
import com.nd.android.pandareaderlib.util.Logger2;

import java.util.ArrayList;

public class BookShelfDatabase extends SQLiteOpenHelper {

	/**
	 * Projection used by every query. cursorToItem reads columns by position (1 path, 3 time, 4
	 * flag, 5 book id), so reordering this array changes what it reads.
	 */
	private static final String[] COLUMNS = {
	BaseColumns._ID,
			"absolute_path",
			"file_md5",
			"create_time",
		    "flag",
		    "book_id"};

	public BookShelfDatabase() {
		// Version 2 is the schema that has the book_id column; onUpgrade brings older files up to
		// it.
		super(ApplicationInit.appContext, "book_shelf_item.db", null, 2);
	}

	/**
	 * Creates the full version 2 table; a failure is only logged, so the helper still opens with
	 * no table.
	 */
	@Override
	public void onCreate(SQLiteDatabase database) {
		try {
			database.execSQL("create table if not exists book_shelf_items (_id integer primary key autoincrement, absolute_path text, file_md5 text, create_time long, flag int, book_id text)");

		} catch (Exception e) {
			Logger2.e(e);
		}
	}

	/**
	 * Steps run in order, so a file at version 0 gets the table and then the ALTER. That ALTER
	 * fails on a table that already has book_id; the error is logged and swallowed.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {

		try {
			if (oldVersion <= 0) {
				database.execSQL("create table if not exists book_shelf_items (_id integer primary key autoincrement, absolute_path text, file_md5 text, create_time long, flag int, book_id text)");
			} 
			
			// A version 1 table lacks book_id, so it is added here.
			if(oldVersion < 2){
				database.execSQL("alter table book_shelf_items add book_id text");
			}
		} catch (Exception e) {
			Logger2.e(e);
		}
	}

	/**
	 * Synchronized so two threads opening the helper at once are serialized on this object, the
	 * same lock as the synchronized methods below.
	 */
	@Override
	public synchronized SQLiteDatabase getWritableDatabase() {
		return super.getWritableDatabase();
	}

	@Override
	public void onOpen(SQLiteDatabase db) {
		super.onOpen(db);
	}

	/**
	 * Plain insert with no duplicate check; a second call for the same path adds a second row. The
	 * caller owns the database and any transaction around it, so it is not closed here.
	 */
	public void insertRow(SQLiteDatabase database, BookShelfItem item) throws Exception {
		try {
			ContentValues values = toValues(item);
			if (values == null || database == null || !database.isOpen() || database.isReadOnly())
				return;

			database.insert("book_shelf_items", null, values);
		} catch (Exception e) {
			Logger2.e(e);
		}

	}

	/**
	 * Upsert by path used inside a caller's transaction. normalizeItem runs first, so a default
	 * book is stored with state NONE.
	 */
	public void saveRow(SQLiteDatabase database, BookShelfItem item) throws Exception {
		BookShelfManager2.normalizeItem(item);

		if (item == null || database == null || !database.isOpen() || database.isReadOnly())
			return;

		try {
			String whereClause = COLUMNS[1] + "=?";
			String[] whereArgs = new String[] { item.absolutePath };

			ContentValues values = new ContentValues();
			values.put(COLUMNS[5], item.bookId);

			// An existing row only gets its book_id replaced, keeping its time and flag; only when
			// no row matched are path, time and state ordinal added and a new row inserted.
			if (database.update("book_shelf_items", values, whereClause, whereArgs) <= 0) {
				values.put(COLUMNS[1], item.absolutePath);
				values.put(COLUMNS[3], item.createTime);
				values.put(COLUMNS[4], item.state.ordinal());

				database.insert("book_shelf_items", null, values);
			}

		} catch (Exception e) {
			Logger2.e(e);
		}
	}

	/**
	 * Returns null for a null item, which makes insertRow skip it.
	 */
	private ContentValues toValues(BookShelfItem item) {
		ContentValues values = null;

		if (item != null) {
			values = new ContentValues();
			values.put(COLUMNS[1], item.absolutePath);
			values.put(COLUMNS[3], item.createTime);
			values.put(COLUMNS[4], item.state.ordinal());
			values.put(COLUMNS[5], item.bookId);
		}

		return values;
	}

	/**
	 * Returns the first row for this path or null if the path is empty, missing or the query
	 * fails. A found non-empty book id is also cached in BookShelfManager2.bookIds.
	 */
	public synchronized BookShelfItem queryItem(String absolutePath) {
		BookShelfItem item = null;
		Cursor cursor = null;
		
		if (!TextUtils.isEmpty(absolutePath) ) {
			SQLiteDatabase database = null;
			try {
				// Uses the superclass method directly, since this method already holds the lock
				// the override would take.
				database = super.getWritableDatabase();

				if (database == null || !database.isOpen()) {
					return null;
				}

				String whereClause = COLUMNS[1] + "=?";
				String[] whereArgs = new String[] { absolutePath };

				cursor = database.query("book_shelf_items", COLUMNS, whereClause, whereArgs, null, null, null);

				if (cursor != null && cursor.getCount() > 0) {

					cursor.moveToFirst();

					item = cursorToItem(cursor);
				}

			} catch (Exception e) {
				Logger2.e(e);
			} finally {
				closeCursor(cursor);
				closeDatabase(database);
			} 

		}
		
		if(item != null && !TextUtils.isEmpty(item.bookId)){
			BookShelfManager2.bookIds.put(item.absolutePath, item.bookId);
		}

		return item;
	}

	/**
	 * Returns every row sharing this book id, or null when the id is empty or nothing matches,
	 * never an empty list.
	 */
	public synchronized ArrayList<BookShelfItem> queryItemsByBookId(String bookId) {
		if (!TextUtils.isEmpty(bookId)) {
			ArrayList<BookShelfItem> items = null;

			Cursor cursor = null;
			SQLiteDatabase database = null;
			try {
				database = super.getWritableDatabase();

				if (database == null || !database.isOpen()) {
					return null;
				}

				String whereClause = COLUMNS[5] + "=?";
				String[] whereArgs = new String[] { bookId };

				cursor = database.query("book_shelf_items", COLUMNS, whereClause, whereArgs, null, null, null);

				if (cursor != null) {
					int count = cursor.getCount();

					if (count > 0) {
						items = new ArrayList<BookShelfItem>(count);

						cursor.moveToFirst();
						while (!cursor.isAfterLast()) {
							items.add(cursorToItem(cursor));
							cursor.moveToNext();
						}

					}
				}

			} catch (Exception e) {
				Logger2.e(e);
			} finally {
				closeCursor(cursor);
				closeDatabase(database);
			}

			return items;
		}

		return null;
	}

	/**
	 * Loads the whole table for BookShelfManager2.refresh; returns null, not an empty list, when
	 * there are no rows or the open or query fails.
	 */
	public synchronized ArrayList<BookShelfItem> queryAllItems() {
		ArrayList<BookShelfItem> items = null;

		Cursor cursor = null;
		SQLiteDatabase database = null;
		try {
			database = getReadableDatabase();
			if (database == null || !database.isOpen() || database.isReadOnly()) {

				return null;
			}

			cursor = database.query("book_shelf_items", COLUMNS, null, null, null, null, null);

			if (cursor != null) {
				int count = cursor.getCount();

				if (count > 0) {
					items = new ArrayList<BookShelfItem>(count);

					cursor.moveToFirst();
					while (!cursor.isAfterLast()) {
						BookShelfItem item = cursorToItem(cursor);

						if (item != null) {
							items.add(item);
						}

						cursor.moveToNext();
					}

				}
			}

		} catch (Exception e) {
			Logger2.e(e);
		} finally {
			closeCursor(cursor);
			closeDatabase(database);
		}

		return items;
	}

	/**
	 * Builds an item from the cursor's current row; the flag goes through ItemState.fromValue, so
	 * a stored 1 reads back as NEW and anything else as NONE.
	 */
	private BookShelfItem cursorToItem(Cursor cursor) {
		BookShelfItem item = null;
		if(cursor != null && !cursor.isClosed()){
			item = new BookShelfItem(cursor.getString(1));
			item.createTime = cursor.getLong(3);  // 获取列索引为3的整形数据
			item.state = ItemState.fromValue(cursor.getInt(4)); // 获取列索引为4的整形数据
			item.bookId = cursor.getString(5);
		}
		
		return item;
	}

	/**
	 * Upsert by path that writes state, time and book id together, opening and closing its own
	 * database.
	 */
	public synchronized void saveItem(BookShelfItem item) {
		if (item != null) {
			BookShelfManager2.normalizeItem(item);
			SQLiteDatabase database = null;
			try {
				database = super.getWritableDatabase();

				String whereClause = COLUMNS[1] + "=?";
				String[] whereArgs = new String[] { item.absolutePath };

				ContentValues values = new ContentValues();
				values.put(COLUMNS[4], item.state.ordinal());
				values.put(COLUMNS[3], item.createTime);
				values.put(COLUMNS[5], item.bookId);

				// update returns the number of matched rows; zero means the path is new, so the
				// path column is added and the row inserted.
				if (database.update("book_shelf_items", values, whereClause, whereArgs) <= 0) {
					values.put(COLUMNS[1], item.absolutePath);
					database.insert("book_shelf_items", null, values);
				}

			} catch (Exception e) {
				Logger2.e(e);
			} finally {

				closeDatabase(database);
			}

		}
	}

	/**
	 * Changes only the flag of the row for this path; when no row exists, one is inserted with the
	 * current time as its creation time.
	 */
	public synchronized void setItemState(String path, ItemState item) {
		if (!TextUtils.isEmpty(path) && item != null) {
			SQLiteDatabase database = null;
			try {
				database = super.getWritableDatabase();
				if (database == null || !database.isOpen() || database.isReadOnly()) {

					return;
				}

				String whereClause = COLUMNS[1] + "=?";
				String[] whereArgs = new String[] { path };

				ContentValues values = new ContentValues();
				values.put(COLUMNS[4], item.ordinal());

				if (database.update("book_shelf_items", values, whereClause, whereArgs) <= 0) {
					values.put(COLUMNS[1], path);
					values.put(COLUMNS[3], System.currentTimeMillis());
					database.insert("book_shelf_items", null, values);
				}

			} catch (Exception e) {
				Logger2.e(e);
			} finally {

				closeDatabase(database);
			}

		}
	}

	/**
	 * Matches on book_id, so every row with this id gets the new state. A row is inserted under
	 * the given path only when no row has the id.
	 */
	public synchronized void saveBookState(String path, String bookId, ItemState item) {
		if (!TextUtils.isEmpty(bookId) && !TextUtils.isEmpty(path) && item != null) {
			SQLiteDatabase database = null;
			try {
				database = super.getWritableDatabase();
				if (database == null || !database.isOpen() || database.isReadOnly()) {

					return;
				}

				String whereClause = COLUMNS[5] + "=?";
				String[] whereArgs = new String[] { bookId };

				ContentValues values = new ContentValues();
				values.put(COLUMNS[4], item.ordinal());

				if (database.update("book_shelf_items", values, whereClause, whereArgs) <= 0) {
					values.put(COLUMNS[1], path);
					values.put(COLUMNS[3], System.currentTimeMillis());
					values.put(COLUMNS[5], bookId);
					database.insert("book_shelf_items", null, values);
				}

			} catch (Exception e) {
				Logger2.e(e);
			} finally {

				closeDatabase(database);
			}

		}
	}

	/**
	 * Update only: a path with no row is left without one.
	 */
	public synchronized void saveBookId(String path, String bookId) {
		if (!TextUtils.isEmpty(bookId) && !TextUtils.isEmpty(path)) {
			SQLiteDatabase database = null;
			try {
				database = super.getWritableDatabase();
				if (database == null || !database.isOpen() || database.isReadOnly()) {

					return;
				}

				String whereClause = COLUMNS[1] + "=?";
				String[] whereArgs = new String[] { path };

				ContentValues values = new ContentValues();
				values.put(COLUMNS[5], bookId);

				database.update("book_shelf_items", values, whereClause, whereArgs);

			} catch (Exception e) {
				Logger2.e(e);
			} finally {

				closeDatabase(database);
			}

		}
	}

	/**
	 * Removes every row with this path; the in-memory caches are cleared by
	 * BookShelfManager2.removeItem.
	 */
	public synchronized void deleteItem(String absolutePath) {
		if (TextUtils.isEmpty(absolutePath))
			return;

		SQLiteDatabase database = null;
		try {
			database = super.getWritableDatabase();
			if (database == null || !database.isOpen() || database.isReadOnly()) {
				return;
			}

			database.delete("book_shelf_items", COLUMNS[1] + "=?", new String[] { absolutePath });

		} catch (Exception e) {
			Logger2.e(e);
		} finally {

			closeDatabase(database);
		}
	}

	/**
	 * Closing here also closes the helper's cached handle, so the next open call reopens the file.
	 */
	public synchronized void closeDatabase(SQLiteDatabase db) {
		try {
			if (db != null && db.isOpen()) {
				db.close();
			}

		} catch (Exception e) {
			Logger2.printException(e);
		}

	}

	/**
	 * Null-tolerant close; errors are logged rather than thrown, so it can run in finally blocks.
	 */
	public void closeCursor(Cursor cursor) {
		try {
			if (cursor != null) {
				cursor.close();
			}
		} catch (Exception e) {
			Logger2.printException(e);
		}
	}

}
