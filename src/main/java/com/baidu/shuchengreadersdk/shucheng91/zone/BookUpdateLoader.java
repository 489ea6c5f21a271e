/*
 * Worker thread that gathers book ids and their names and links, then runs the update check in
 * BookUpdateCache. With no ids given, it reads all reading-history rows to build the ids. With ids
 * given, it looks up only those rows to fill infoCache. It then calls queryLocalChapters,
 * fetchRemoteUpdates and mergeUpdates in order, and notifies the callback on this same thread.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone;

import android.database.Cursor;
import android.text.TextUtils;

import com.baidu.shuchengreadersdk.shucheng91.favorite.ReadHistoryDao;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.nd.android.pandareaderlib.util.Logger2;

import java.util.ArrayList;
import java.util.HashMap;

class BookUpdateLoader extends Thread {

	final UpdateCallback callback;
	final BookUpdateCache owner;
	final String bookIds;

	BookUpdateLoader(BookUpdateCache _owner, String _bookIds, UpdateCallback _callback) {
		owner = _owner;
		bookIds = _bookIds;
		callback = _callback;
	}

	@Override
	public void run() {
		HashMap<String, ChapterUpdateEntry> infoCache = null;
		// remoteBookIds keeps the plain comma form sent to the server, while localBookIds holds
		// the quoted form passed to the local query.
		String remoteBookIds = bookIds;
		String localBookIds = null;
		// With no ids, every history row is used; the first row is handled before the loop, so
		// separators go only between ids.
		if (TextUtils.isEmpty(bookIds)) {
			StringBuffer remoteBuff = null;
			StringBuffer localBuff = null;
			Cursor c = null;
			ReadHistoryDao dao = new ReadHistoryDao();
			try {
				dao.openDatabase();
				c = dao.queryHistoryWithUrl(null);
				if (c != null) {
					int count = c.getCount();
					if (count > 0) {
						infoCache = new HashMap<String, ChapterUpdateEntry>();
						remoteBuff = new StringBuffer();
						localBuff = new StringBuffer();
						c.moveToFirst();
						String remoteBookId = c.getString(11);
						remoteBuff.append(remoteBookId);
						// Two lists are built side by side: ids "a" and "b" give "a,b" for the
						// server and "'a','b'" locally.
						localBuff.append("'").append(remoteBookId).append("'");

						String href = c.getString(14);
						String bookName = AppUtils.getBookName(href);
						infoCache.put(remoteBookId
								, new ChapterUpdateEntry(remoteBookId, 0, null
										, false, bookName, href));
						c.moveToNext();

						for (int i = 1; i < count; i++) {
							remoteBookId = c.getString(11);
							remoteBuff.append(',').append(remoteBookId);
							localBuff.append(",").append("'").append(remoteBookId).append("'");
							href = c.getString(14);
							bookName = AppUtils.getBookName(href);
							infoCache.put(remoteBookId
									, new ChapterUpdateEntry(remoteBookId, 0, null
											, false, bookName, href));
							c.moveToNext();
						}
					}
				}
			} catch (Exception e) {
				Logger2.logException(e);
			} finally {
				try {
					if (null != c && !c.isClosed()) {
						c.close();
					}
				} catch (Exception e) {
					Logger2.logException(e);
				}
				dao.closeDatabase();
			}
			// The buffers stay null when there is no history, so remoteBookIds remains empty and
			// fetchRemoteUpdates returns null.
			if (null != remoteBuff) {
				remoteBookIds = remoteBuff.toString();
			}
			if (null != localBuff) {
				localBookIds = localBuff.toString();
			}
		} else {
			StringBuffer buff = new StringBuffer();
			String[] ids = bookIds.split(",");
			for (int i = 0; i < ids.length; i++) {
				// "12,34" first becomes ",'12','34'"; removing the leading comma below gives
				// "'12','34'".
				buff.append(",'").append(ids[i]).append("'");
			}
			buff.deleteCharAt(0);
			localBookIds = buff.toString();
			Cursor c = null;
			ReadHistoryDao dao = new ReadHistoryDao();
			try {
				dao.openDatabase();
				c = dao.queryHistoryWithUrl(localBookIds);
				if (c != null) {
					int count = c.getCount();
					if (count > 0) {
						infoCache = new HashMap<String, ChapterUpdateEntry>();
						c.moveToFirst();
						String remoteBookId = c.getString(11);
						String href = c.getString(14);
						String bookName = AppUtils.getBookName(href);
						infoCache.put(remoteBookId
								, new ChapterUpdateEntry(remoteBookId, 0, null
										, false, bookName, href));
						c.moveToNext();

						for (int i = 1; i < count; i++) {
							remoteBookId = c.getString(11);
							href = c.getString(14);
							bookName = AppUtils.getBookName(href);
							infoCache.put(remoteBookId
									, new ChapterUpdateEntry(remoteBookId, 0, null
											, false, bookName, href));
							c.moveToNext();
						}
					}
				}
			} catch (Exception e) {
				Logger2.logException(e);
			} finally {
				try {
					if (null != c && !c.isClosed()) {
						c.close();
					}
				} catch (Exception e) {
					Logger2.logException(e);
				}
				dao.closeDatabase();
			}
		}

		// The remote call runs on this thread; mergeUpdates returns early if it yields null.
		ArrayList<ChapterUpdateEntry> localList = owner.queryLocalChapters(localBookIds);
		ArrayList<ChapterUpdateEntry> remoteList = owner.fetchRemoteUpdates(remoteBookIds);
		owner.mergeUpdates(infoCache, remoteList, localList);
		// The callback runs even when the steps above failed or found nothing.
		if (null != callback) {
			callback.onUpdateFinished();
		}
	}

}
