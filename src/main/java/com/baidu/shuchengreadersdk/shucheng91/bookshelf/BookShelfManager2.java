/*
 * Keeps static in-memory caches of each bookshelf path's state, creation time and book id in front
 * of one shared BookShelfDatabase. Reads check the caches first and fall back to the database,
 * then to reading book info from the file, storing what they find. Scans walk the storage folders
 * with a resource-driven filter, mark every found path NONE in memory, write them in one
 * transaction, and queue cover loading for ndl files. refresh rebuilds the state and time caches
 * from the table, so it should run before a scan relies on them.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookshelf;

import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.bookread.pack.BookInfo;
import com.baidu.shuchengreadersdk.shucheng91.bookread.pack.BookPacker;
import com.baidu.shuchengreadersdk.shucheng91.setup.SerialTaskRunner;
import com.nd.android.pandareaderlib.util.Logger2;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BookShelfManager2 {

	private static BookShelfDbHelper listener;

	public static HashMap<String, Integer> defaultBookIndexes;

	/**
	 * Path to creation time and path to state caches, filled by refresh, scans and lookups.
	 */
	private static Hashtable<String, Long> updateTimes = new Hashtable<String, Long>();
	private static Hashtable<String, ItemState> states = new Hashtable<String, ItemState>();

	private static volatile FileFilter bookShelfFilter;

	static BookShelfDatabase database = new BookShelfDatabase();
	/**
	 * Path to book id cache; refresh only adds to it, so entries persist until overwritten.
	 */
	static Map<String, String> bookIds = new ConcurrentHashMap<String, String>();

	private static SerialTaskRunner scanQueue;

	/**
	 * Reads the stored init flag once; -1 in itemInit means not read yet, and a missing preference
	 * gives 0.
	 */
	public static int getItemInit() {

		if (itemInit == -1) {
			itemInit = ApplicationInit.appContext.getSharedPreferences("SYSTEM_SETTING", Context.MODE_PRIVATE).getInt("bookshelf_item_init", 0);
		}

		return itemInit;
	}

	public static void setItemInit(int init) {
		itemInit = init;
		ApplicationInit.appContext.getSharedPreferences("SYSTEM_SETTING", Context.MODE_PRIVATE).edit().putInt("bookshelf_item_init", init).commit();

	}

	private static int itemInit = -1;

	/**
	 * Synchronized on the class; clears the state and time caches and refills them from every row,
	 * so a failed or empty query leaves them empty.
	 */
	public synchronized static void refresh() {
		if (states == null)
			states = new Hashtable<String, ItemState>();
		else
			states.clear();

		if (updateTimes == null)
			updateTimes = new Hashtable<String, Long>();
		else
			updateTimes.clear();

		ArrayList<BookShelfItem> list = database.queryAllItems();

		if (list == null || list.isEmpty())
			return;

		for (BookShelfItem item : list) {
			setState(item.absolutePath, item.state);
			updateTimes.put(item.absolutePath, item.createTime);
			
			if(item != null && !TextUtils.isEmpty(item.bookId)){
				bookIds.put(item.absolutePath, item.bookId);
			}
		}
	}

	/**
	 * State cache kept only for paths that BookPacker.isNdlFile accepts.
	 */
	private static Hashtable<String, ItemState> bookStates = new Hashtable<String, ItemState>();

	/**
	 * True for paths with a known book id or a name ending in ".ndl" in any case.
	 */
	public static final boolean isNdl(String fileName) {

		return bookIds.containsKey(fileName) || fileName.endsWith(".ndl") || fileName.toLowerCase().endsWith(".ndl");

	}

	/**
	 * Lookup order is cache, then database row, then the book info read from the file. The result
	 * can be null when all three fail.
	 */
	public static String getBookId(String fileName) {
		String bookId = "";
		if(bookIds != null){
			if (!bookIds.containsKey(fileName)) {
				BookShelfItem item = database.queryItem(fileName);
				if(item!=null && item.bookId != null){
					bookIds.put(fileName, item.bookId);
				}
	
			}
	
			// An empty cached id also triggers the file read, not just a missing one.
			if (TextUtils.isEmpty(bookIds.get(fileName))) {
				BookInfo info = BookPacker.readBookInfo(fileName);
				if (info != null)
					bookIds.put(fileName, info.getBookId());
			}
			bookId = bookIds.get(fileName);
		}

		return bookId;
	}

	/**
	 * Like getBookId, but the database is queried only for names ending in "ndl", and the file is
	 * read only when BookPacker.isNdlFile accepts it.
	 */
	public static String findBookId(String fileName) {
		String bookId = "";
		
		if(bookIds != null){
			if (!bookIds.containsKey(fileName)) {
				if(fileName.toLowerCase(Locale.getDefault()).endsWith("ndl")){
					BookShelfItem item = database.queryItem(fileName);				
					if(item!=null && item.bookId != null){
						bookIds.put(fileName, item.bookId);
					}
				}
			}
			
			if(bookIds.get(fileName) != null){
				bookId = bookIds.get(fileName);
			}else{
				if (TextUtils.isEmpty(bookIds.get(fileName)) &&  BookPacker.isNdlFile(fileName)) {
					BookInfo info = BookPacker.readBookInfo(fileName);
					if (info != null)
						bookIds.put(fileName, info.getBookId());
				}
				bookId = bookIds.get(fileName);
			}
		}
			
		return bookId;
	}

	public static FileFilter bookFilter = new ExcludedDirFilter();
	public static FileFilter folderFilter = new ListFileSuffixFilter();

	/**
	 * Persists a new NEW item through saveItem, then mirrors its state and time in the caches;
	 * buildItem may already have changed the state to NONE.
	 */
	public static void insertItem(String rpath) {
		long time = System.currentTimeMillis();
		Logger2.e("insert begin " + System.currentTimeMillis());

		BookShelfItem item = buildItem(rpath, time, ItemState.NEW);
		database.saveItem(item);

		Logger2.e("insert end  " + System.currentTimeMillis());
		setState(rpath, item.state);
		updateTimes.put(rpath, time);
	}

	/**
	 * Checks the state cache, then the database, caching the state of a found row.
	 */
	public static boolean containsItem(String absolutePath) {

		boolean contains = states.containsKey(absolutePath);
		if (!contains) {
			BookShelfItem item = database.queryItem(absolutePath);
			if (item != null) {
				contains = true;
				states.put(absolutePath, item.state);
			}
		}

		return contains;
	}

	/**
	 * Values 1 and 2 count as done; the stored default 0 means a first scan is still pending.
	 */
	public static final boolean isInitPending() {

		return getItemInit() != 1 && getItemInit() != 2;
	}

	/**
	 * True when the file exists and is either cached as NEW, or unknown with gpt set. In that case
	 * a ShelfFileAddTask thread starts and the path is marked NEW in memory at once, so a second
	 * call sees it before the task finishes.
	 */
	public static boolean scanFileIfNeeded(String absolutePath, boolean gpt) {
		boolean result = false;
		if (!TextUtils.isEmpty(absolutePath)) {

			File file = new File(absolutePath);
			if (file.exists()) {

				result = true;

				if (states.containsKey(absolutePath)) {
					if (states.get(absolutePath) != ItemState.NEW)
						result = false;
				} else if (gpt) {
					long time = System.currentTimeMillis();

					new Thread(new ShelfFileAddTask(absolutePath, time, file)).start();
					setState(absolutePath, ItemState.NEW);

					updateTimes.put(absolutePath, time);

				} else {
					result = false;
				}
			}
		}

		return result;
	}

	/**
	 * A time of 0 means neither cache nor database knows the file. insertItem then stores it and
	 * puts its time in updateTimes, so the second getTime returns it.
	 */
	public static long getFileTime(HashMap<String, Long> dirs, File file) {
		long time = getTime(file.getAbsolutePath());

		if (time == 0) {
			insertItem(file.getAbsolutePath());
			time = getTime(file.getAbsolutePath());
		}

		return time;
	}

	/**
	 * Returns 0 for an empty path or an unknown file.
	 */
	public static long getTime(String absolutePath) {
		if (!TextUtils.isEmpty(absolutePath)) {
			Long time = updateTimes.get(absolutePath);
			if (time != null) {
				return time;
			}

			BookShelfItem item = database.queryItem(absolutePath);
			if (null != item) {
				updateTimes.put(absolutePath, item.createTime);
				return item.createTime;
			}
		}

		return 0;
	}

	static void notifyListener(String absolutePath) {
		if (listener != null)
			listener.addCover(absolutePath);
	}

	/**
	 * Synchronized on the shared database object, the same lock its synchronized methods use. The
	 * NONE state is written to the database only when hidden; memory always gets NONE and the book
	 * id.
	 */
	public static void updateBookFile(File bookFile, String bookId, boolean hidden, boolean scan) {
		synchronized (database) {
			if (bookFile == null)
				return;

			String path = bookFile.getAbsolutePath();
			if (hidden) {
				database.setItemState(path, ItemState.NONE);
			}
			setState(path, ItemState.NONE);

			bookIds.put(path, bookId);

			if (scan) {
				new Thread(new ShelfFileRemoveTask(path)).start();
			} else {
				notifyListener(path);
			}
		}
	}

	/**
	 * Holds the database helper's lock while saving all items in one transaction; saveRow leaves
	 * the handle open, so every row shares it.
	 */
	public static void saveItems(ArrayList<BookShelfItem> items) {

		synchronized (database) {

			if (items == null || items.isEmpty())
				return;

			SQLiteDatabase database = null;
			try {

				database = BookShelfManager2.database.getWritableDatabase();
				database.beginTransaction();

				for (BookShelfItem item : items) {
					BookShelfManager2.database.saveRow(database, item);
				}

				database.setTransactionSuccessful();

			} catch (Exception e) {
				Logger2.e(e);
			} finally {
				if (database != null) {
					// Only ends the transaction if one was begun, since getWritableDatabase or
					// beginTransaction may have thrown.
					if (database.inTransaction()) {
						database.endTransaction();
					}
					BookShelfManager2.database.closeDatabase(database);
				}
			}

		}

	}

	/**
	 * Skipped when the cache already says NONE. An uncached path returns null, which differs from
	 * NONE, so it is written and the listener notified.
	 */
	public static void resetFile(File file) {
		if (file != null) {
			String path = file.getAbsolutePath();
			if (states.get(path) != ItemState.NONE) {
				database.setItemState(file.getAbsolutePath(), ItemState.NONE);
				setState(path, ItemState.NONE);

				notifyListener(path);
			}

		}
	}

	public static void resetPath(String absolutePath) {

		if (!TextUtils.isEmpty(absolutePath) && states.get(absolutePath) != ItemState.NONE) {
			database.setItemState(absolutePath, ItemState.NONE);
			setState(absolutePath, ItemState.NONE);

			notifyListener(absolutePath);
		}

	}

	public static void setBookId(String path, String bookId) {

		setBookState(path, bookId, ItemState.NONE);

	}

	/**
	 * Ignores empty paths and null states, which Hashtable could not store.
	 */
	public static void setState(String path, ItemState state) {
		if (!TextUtils.isEmpty(path) && state != null) {

			states.put(path, state);

			if (BookPacker.isNdlFile(path) && !FileTypeChecker.matches(path)) {
				bookStates.put(path, state);
			}
		}

	}

	/**
	 * Writes the state for all rows with this book id, then reloads those rows so both state
	 * caches and the time cache match the table.
	 */
	public static void setBookState(String path, String bookId, ItemState state) {
		if (!TextUtils.isEmpty(bookId)) {

			database.saveBookState(path, bookId, state);

			ArrayList<BookShelfItem> items = database.queryItemsByBookId(bookId);

			if (items != null && !items.isEmpty()) {
				for (BookShelfItem item : items) {

					if (item == null)
						continue;

					updateTimes.put(item.absolutePath, item.createTime);
					states.put(item.absolutePath, item.state);

					if (item.bookId.equalsIgnoreCase(bookId) && BookPacker.isNdlFile(item.absolutePath)) {
						bookStates.put(item.absolutePath, item.state);
					}

				}
			}

			notifyListener(path);
		}

	}

	/**
	 * Clears all three path caches before deleting the row.
	 */
	public static void removeItem(String path) {

		if (!TextUtils.isEmpty(path)) {
			states.remove(path);
			bookStates.remove(path);
			updateTimes.remove(path);
			database.deleteItem(path);
		}

	}

	/**
	 * Double-checked locking on the volatile field builds the filter once from three resource
	 * arrays.
	 */
	public static FileFilter getScanFilter() {
		if (bookShelfFilter == null) {
			synchronized (BookShelfManager2.class) {

				if (bookShelfFilter == null) {

					Resources resources = ApplicationInit.appContext.getResources();

					String[] displays = resources.getStringArray(R.array.sc_bookShelfFilter);

					String[] includes = resources.getStringArray(R.array.sc_bookShelfIncludeFolder);

					String[] folder = resources.getStringArray(R.array.sc_list_file);

					FileDisplayFilter filter = new FileDisplayFilter(displays, includes, folder);

					bookShelfFilter = new DisplayFileFilter(filter);
				}
			}
		}

		return bookShelfFilter;
	}

	/**
	 * Type 0 skips scanning. When the root is the primary path, both primary and secondary folders
	 * are scanned; otherwise only the secondary path is.
	 */
	public static void scanBooks(int type) {
		if (type == 0)
			return;

		refresh();

		String defaultPath = PathUtil.getRootPath();
		boolean isDefaultDir = false;

		if (!TextUtils.isEmpty(defaultPath)) {
			String path;

			if (defaultPath.equals(PathUtil.getPrimaryPath())) {
				isDefaultDir = true;
				path = PathUtil.getPrimaryPath();
			} else {
				path = PathUtil.getSecondaryPath();
			}

			File caredBooks = new File(path);

			if (caredBooks != null && caredBooks.exists()) {
				scanFiles(caredBooks.listFiles(getScanFilter()), type);
				// Marks the first scan done after the main folder is scanned, even if it held no
				// files.
				setItemInit(1);
			}

			if (isDefaultDir) {
				File defaultBooks = new File(PathUtil.getSecondaryPath());
				if (defaultBooks.exists())
					scanFiles(defaultBooks.listFiles(getScanFilter()), type);
			}
		}

	}

	/**
	 * One timestamp is shared by every path found in this call, and a new SerialTaskRunner with
	 * argument 500 is made per call.
	 */
	public static void scanFiles(File[] files, int type) {
		if (files != null && files.length > 0) {

			scanQueue = new SerialTaskRunner(500);

			long time = System.currentTimeMillis();

			HashSet<String> scans = new HashSet<String>();
			for (File child : files) {
				scanFileRecursive(child, scans, type, time);
			}

			saveBatch(scans, time, scanQueue);

			// Started only after saveBatch has inserted every row and queued every cover task.
			scanQueue.start2();
		}
	}

	/**
	 * All paths are inserted in one transaction with state NONE; ndl files also get a
	 * CoverLoadTask queued.
	 */
	private synchronized static void saveBatch(HashSet<String> scans, long time, SerialTaskRunner scanQueue) {
		if (scans == null || scans.isEmpty())
			return;

		SQLiteDatabase database = null;
		try {
			database = BookShelfManager2.database.getWritableDatabase();

			database.beginTransaction();

			for (String path : scans) {
				BookShelfItem item = new BookShelfItem(path);
				item.createTime = time;
				item.state = ItemState.NONE;

				if (BookPacker.isNdlFile(item.absolutePath)) {
					CoverLoadTask task = new CoverLoadTask(item);
					SerialTaskRunner.postTo(scanQueue, task);
				}

				BookShelfManager2.database.insertRow(database, item);
			}

			database.setTransactionSuccessful();

		} catch (Exception e) {
			Logger2.e(e);
		} finally {
			if (database != null) {
				database.endTransaction();
			}
			BookShelfManager2.database.closeDatabase(database);
		}

	}

	private static void scanFileRecursive(File file, HashSet<String> scans, int type, long time) {
		if (file == null || !file.exists())
			return;

		// Directories are always kept; plain files are kept only when type is 1.
		if (!(file.isDirectory() || (file.isFile() && type == 1)))
			return;

		String path = file.getAbsolutePath();
		scans.add(path);

		setState(path, ItemState.NONE);
		updateTimes.put(path, time);

		if (file.isDirectory()) {
			File[] children = file.listFiles(getScanFilter());

			if (children != null) {
				for (File child : children) {
					scanFileRecursive(child, scans, type, time);
				}
			}
		}
	}

	/**
	 * Items that FileTypeChecker.matches always get state NONE whatever state is passed.
	 */
	public static BookShelfItem buildItem(String absolutePath, long time, ItemState state) {
		if (FileTypeChecker.matches(absolutePath)) {
			state = ItemState.NONE;
		}

		BookShelfItem item = new BookShelfItem(absolutePath);
		item.createTime = time;
		item.state = state;
		fillBookId(item);
		return item;
	}

	/**
	 * Returns true only when the file is ndl and its book info could be read; the id also goes
	 * into bookIds.
	 */
	private static boolean fillBookId(BookShelfItem item) {
		boolean filled = false;

		if (item != null && BookPacker.isNdlFile(item.absolutePath)) {
			BookInfo bookInfo = null;

			// a failed read leaves bookInfo null here
			try {
				bookInfo = BookPacker.readBookInfo(item.absolutePath);
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (bookInfo != null) {
				item.bookId = bookInfo.getBookId();
				bookIds.put(item.absolutePath, item.bookId);
				filled = true;
			}
		}

		return filled;
	}

	/**
	 * Default books are forced to state NONE so they are never shown as new.
	 */
	public static void normalizeItem(BookShelfItem item) {

		if (item == null || TextUtils.isEmpty(item.absolutePath))
			return;

		File itemFile = new File(item.absolutePath);
		if (isDefaultBook(itemFile)) {
			item.state = ItemState.NONE;
		}

	}

	/**
	 * A file is a default book when its parent folder equals the root path and its lowercased name
	 * equals a name from the resource list, both compared case-insensitively for the path.
	 */
	public static boolean isDefaultBook(File item) {
		boolean result = false;

		if (item != null && item.getParentFile().getAbsolutePath().toLowerCase(Locale.getDefault()).equals(PathUtil.getRootPath().toLowerCase(Locale.getDefault()))) {
			String[] defaultBooks = ApplicationInit.appContext.getResources().getStringArray(R.array.sc_default_books_name);

			for (int i = 0; i < defaultBooks.length; i++) {
				if (item.getName().toLowerCase(Locale.getDefault()).equals(defaultBooks[i]))
					return true;
			}

		}

		return result;
	}

	/**
	 * Builds the name to position map on first use; the name must match exactly, otherwise -1.
	 */
	public static int getDefaultBookIndex(File item) {
		if (defaultBookIndexes == null) {
			defaultBookIndexes = new HashMap<String, Integer>();
			String[] defaultBooks = ApplicationInit.appContext.getResources().getStringArray(R.array.sc_default_books_name);

			for (int i = 0; i < defaultBooks.length; i++) {
				defaultBookIndexes.put(defaultBooks[i], i);
			}
		}

		return defaultBookIndexes.containsKey(item.getName()) ? defaultBookIndexes.get(item.getName()) : -1;
	}

}
