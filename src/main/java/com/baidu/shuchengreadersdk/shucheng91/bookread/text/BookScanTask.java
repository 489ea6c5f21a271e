/*
 * Scans the reading history in the background and streams matching books to the UI in batches.
 * onPreExecute sets up the buffer and normalizes the path. doInBackground reads every history row
 * through loadFavorites, keeps those that pass matchesFilter, and publishes them eight at a time,
 * flushing any remainder at the end. Android delivers each batch on the UI thread, where
 * onProgressUpdate hands it to onBooksFound; onPostExecute then calls onScanFinished. Subclasses
 * supply those two callbacks.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.database.Cursor;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.baidu.shuchengreadersdk.shucheng91.bookread.text.bookmark.FavoriteEntry;
import com.baidu.shuchengreadersdk.shucheng91.favorite.ReadHistoryDao;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.FavoriteItem;
import com.baidu.shuchengreadersdk.shucheng91.plugin.PlugInUtil;
import com.nd.android.pandareaderlib.util.Logger2;
import com.nd.android.pandareaderlib.util.storage.PathUtil;
import com.nd.android.pandareaderlib.parser.ndb.NdbDocument;

import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Locale;

public abstract class BookScanTask extends AsyncTask<String, FavoriteEntry, Boolean> {
	private String path;
	private String keyword;
	/**
	 * Compared with each record's state in matchesFilter, and only when a keyword is set.
	 */
	private int fileType = -1;

	/**
	 * Lives only from onPreExecute to the end of doInBackground, which sets it back to null.
	 */
	private ArrayList<FavoriteEntry> pendingBooks;

	private FileFilter fileFilter;

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	public BookScanTask(String path, String keyword, int fileType) {
		this.path = path;
		this.keyword = keyword;
		this.fileType = fileType;
	}

	@Override
	protected void onPreExecute() {
		pendingBooks = new ArrayList<FavoriteEntry>();
		fileFilter = createFileFilter();
		if (!TextUtils.isEmpty(this.path)) {
			NdbDocument doc = new NdbDocument(path);
			// A path that opens as a valid NdbDocument is kept as given; any other path is
			// normalized so it compares like the normalized record names in matchesFilter.
			if (!doc.isValid()) {
				this.path = PathUtil.normalizePath(this.path);
			}
		}
	}

	@Override
	protected Boolean doInBackground(String... params) {
		ArrayList<FavoriteItem> books = new ArrayList<FavoriteItem>();
		ArrayList<FavoriteItem> list = loadFavorites();
		if (list != null && !list.isEmpty()) {
			int count = 0;
			FavoriteItem item;
			int size = list.size();
			for (int i = 0; i < size; i++) {
				item = list.get(i);
				if (matchesFilter(item, this.path, this.fileType, this.keyword)) {
					pendingBooks.add(new FavoriteEntry(item, null));
					books.add(item);
					// With 17 matches, batches go out at counts 8 and 16, and the one left over is
					// flushed after the loop.
					if (isBatchBoundary(++count)) {
						publishPending();
						pendingBooks.clear();
					}
				}
			}
		}
		if (pendingBooks != null && !pendingBooks.isEmpty()) {
			publishPending();
			pendingBooks.clear();
		}
		pendingBooks = null;
		return true;
	}

	@Override
	protected void onProgressUpdate(FavoriteEntry... values) {
		onBooksFound(values);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		onScanFinished(result);
	}

	private boolean isBatchBoundary(int count) {
		return count % 8 == 0;
	}

	private void publishPending() {
		if (pendingBooks != null && !pendingBooks.isEmpty()) {
			FavoriteEntry[] values = new FavoriteEntry[pendingBooks.size()];
			// publishProgress copies the buffer into an array, so clearing the list right
			// afterwards does not change what the UI receives.
			publishProgress(pendingBooks.toArray(values));
		}
	}

	private ArrayList<FavoriteItem> loadFavorites() {
		ReadHistoryDao dao = new ReadHistoryDao();
		ArrayList<FavoriteItem> list = null;
		Cursor cursor = null;
		try {
			dao.openDatabase();
			// Records come back in the order the DAO query sets, and batches keep that order.
			cursor = dao.queryHistoryOrdered(true);
			if (cursor == null) {
				// Null means no history to scan, and doInBackground then publishes nothing.
				return null;
			}
			int count = cursor.getCount();
			if (count <= 0) {
				return null;
			}
			list = new ArrayList<FavoriteItem>();
			cursor.moveToFirst();
			for (int i = 0; i < count; i++) {
				// Each value is read by fixed column position, so these indexes must match the
				// column order of queryHistoryOrdered.
				String name = cursor.getString(0);
				String subtitle = cursor.getString(11);
				int state = cursor.getInt(16);
				FavoriteItem favorite = new FavoriteItem();
				// A name the path resolver can map replaces the stored one; otherwise the stored
				// name is kept.
				String resolved = PathUtil.resolvePath(name);
				if (resolved != null) {
					name = resolved;
				}
				favorite.setName(name);
				favorite.setType(cursor.getInt(7));
				favorite.setCreateTime(cursor.getLong(5));
				favorite.setLastModified(cursor.getLong(2));
				favorite.setDescription(cursor.getString(1));
				favorite.setCount(cursor.getInt(3));
				favorite.setPriority(cursor.getInt(15));
				favorite.setUrl(cursor.getString(8));
				favorite.setSortIndex(cursor.getInt(9));
				favorite.setMemo(cursor.getString(13));
				favorite.setTags(cursor.getString(14));
				favorite.setVisibility(cursor.getInt(4));
				favorite.setSubtitle(subtitle);
				favorite.setState(state);
				list.add(favorite);
				cursor.moveToNext();
			}
			return list;
		} catch (Exception e) {
			Logger2.logError(e);
			// On a failure the rows read so far are still returned, possibly null; the finally
			// block closes the cursor and the database on every path.
			return list;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			dao.closeDatabase();
		}
	}

	// Rejects the book given by keyword or path, and PDFs while the pdfparser plugin state is not 2.
	private boolean matchesFilter(FavoriteItem item, String bookFileName,
			int fileType, String keyword) {
		boolean valid = false;
		if (item != null) {
			// A null item is rejected, and so is any record whose type is 100 or more, before any
			// other test.
			if (item.getType() >= 100) {
				return false;
			}
			String favoritePath = PathUtil.normalizePath(item.getName());
			String subtitle = item.getSubtitle();
			int favoriteFileType = item.getState();
			valid = true;
			// A keyword takes precedence over the path: the record is dropped only if its state
			// equals fileType and its subtitle equals the keyword, ignoring case. With neither
			// keyword nor path, every remaining record passes.
			if (!TextUtils.isEmpty(keyword)) {
				if (fileType == favoriteFileType && keyword.equalsIgnoreCase(subtitle)) {
					valid = false;
				}
			} else if (!TextUtils.isEmpty(bookFileName)) {
				valid = !(bookFileName.equalsIgnoreCase(favoritePath)
						|| (favoritePath.toLowerCase(Locale.getDefault())
								.endsWith(".pdf") && PlugInUtil
								.getPlugInState(1, "pdfparser") != 2));
			}
		}
		return valid;
	}

	private FileFilter createFileFilter() {
		return new BookFileFilter(this);
	}

	protected abstract void onScanFinished(Boolean result);

	protected abstract void onBooksFound(FavoriteEntry... entries);
}
