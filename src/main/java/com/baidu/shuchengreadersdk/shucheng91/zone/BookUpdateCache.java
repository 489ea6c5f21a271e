/*
 * Keeps per-book update state and runs the check for new chapters. reloadFromDb fills three maps
 * keyed by book id from the BookLoader table, and the getters read those maps with 0 or "" as
 * defaults. loadUpdates starts a BookUpdateLoader thread, which calls queryLocalChapters,
 * fetchRemoteUpdates and mergeUpdates in that order. mergeUpdates writes each newer remote result
 * through saveUpdate. None of these methods synchronize, so the maps are meant to be used from a
 * single thread.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone;

import android.database.Cursor;
import android.text.TextUtils;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.netprotocol.NdChapterUpdateBean;
import com.baidu.shuchengreadersdk.netprotocol.NdChapterUpdateBean.ChapterInfo;
import com.baidu.shuchengreadersdk.netprotocol.netreader.BDWXResponse;
import com.baidu.shuchengreadersdk.netprotocol.netreader.NetParameters;
import com.baidu.shuchengreadersdk.shucheng91.bookread.pack.BookLoader;
import com.baidu.shuchengreadersdk.shucheng91.bookread.pack.BookPacker;
import com.baidu.shuchengreadersdk.shucheng91.bookread.pack.PushRecord;
import com.baidu.shuchengreadersdk.shucheng91.download.BaseDownloader;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadManager2;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadType;
import com.baidu.shuchengreadersdk.shucheng91.net.FormPart;
import com.baidu.shuchengreadersdk.shucheng91.net.MultipartBuilder;
import com.nd.android.pandareaderlib.util.Logger2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class BookUpdateCache {

	/**
	 * Book id to the value read from column 8 in reloadFromDb.
	 */
	private HashMap<String, Integer> statusMap = new HashMap<String, Integer>();
	/**
	 * Book id to the update time from column 4.
	 */
	private HashMap<String, Long> updateTimeMap = new HashMap<String, Long>();
	private HashMap<String, String> lastChapterMap = new HashMap<String, String>();

	public BookUpdateCache() {

	}

	public int getStatus(String bookId) {
		if (!TextUtils.isEmpty(bookId) && statusMap.containsKey(bookId)) {
			return statusMap.get(bookId).intValue();
		} else {
			return 0;
		}
	}

	/**
	 * Membership is tested on statusMap but the value comes from lastChapterMap, which
	 * reloadFromDb fills in the same loop.
	 */
	public String getLastChapterName(String bookId) {
		if (TextUtils.isEmpty(bookId)) {
			return "";
		} else if (statusMap.containsKey(bookId)) {
			return lastChapterMap.get(bookId);
		} else {
			return "";
		}
	}

	public long getUpdateTime(String bookId) {
		if (!TextUtils.isEmpty(bookId) && updateTimeMap.containsKey(bookId)) {
			return updateTimeMap.get(bookId).longValue();
		} else {
			return 0l;
		}
	}

	public void removeBook(String bookId) {
		statusMap.remove(bookId);
		updateTimeMap.remove(bookId);
	}

	/**
	 * Returns false if opening the loader or reading the cursor throws. The cursor and loader are
	 * closed in every case once the loader has been built.
	 */
	public boolean reloadFromDb() {
		Cursor c = null;
		BookLoader loader = null;
		boolean returnValue = true;
		try {
			loader = new BookLoader(ApplicationInit.appContext);
			try {
				loader.open();

				c = loader.queryAll();
				// statusMap and updateTimeMap are emptied before the refill, so books no longer in
				// the table disappear from them.
				statusMap.clear();
				updateTimeMap.clear();
				if (null != c) {
					int totalNumber = c.getCount();
					if (totalNumber > 0) {
						c.moveToFirst();
						for (int i = 0; i < totalNumber; i++) {
							statusMap.put(c.getString(1), c.getInt(8));
							updateTimeMap.put(c.getString(1), c.getLong(4));
							lastChapterMap.put(c.getString(1), c.getString(9));
							c.moveToNext();
						}

					}
				}
			} catch (Exception e) {
				Logger2.logException(e);
				returnValue = false;
			} finally {
				loader.closeCursor(c);
				loader.close();
			}
		} catch (Exception e) {
			Logger2.logException(e);
			returnValue = false;
		}
		return returnValue;
	}

	/**
	 * Returns at once; the callback runs later on the loader thread.
	 */
	public void loadUpdates(String bookIds, UpdateCallback callback) {
		BookUpdateLoader loader = new BookUpdateLoader(this, bookIds, callback);
		loader.start();
	}

	/**
	 * Returns null when there are no rows or when the query throws, never an empty list. The
	 * chapterNum of each entry is column 7 minus column 8, for example 120 - 100 = 20.
	 */
	final ArrayList<ChapterUpdateEntry> queryLocalChapters(String bookIds) {
		BookLoader loader = new BookLoader(ApplicationInit.appContext);
		Cursor cursor = null;
		ArrayList<ChapterUpdateEntry> books = null;

		try {
			loader.open();
			cursor = loader.query(bookIds);
			if (null != cursor) {
				int totalNumber = cursor.getCount();
				if (totalNumber > 0) {
					books = new ArrayList<ChapterUpdateEntry>();
					cursor.moveToFirst();
					for (int i = 0; i < totalNumber; i++) {
						String bookId = cursor.getString(1);
						long updateTime = cursor.getLong(4);
						String bookName = cursor.getString(2);
						String bookHref = cursor.getString(5);
						int dbChapterCount = cursor.getInt(7);
						int dbChapterCurrentPos = cursor.getInt(8);
						books.add(new ChapterUpdateEntry(bookId, updateTime, null, false, bookName, bookHref, dbChapterCount - dbChapterCurrentPos));
						cursor.moveToNext();
					}
				}
			}
		} catch (Exception e) {
			books = null;
			Logger2.logException(e);
		} finally {
			loader.closeCursor(cursor);
			loader.close();
		}

		return books;
	}

	/**
	 * Posts the raw comma-separated ids as a multipart form and parses the reply. Returns null on
	 * empty ids, empty URL, no data, or a non-zero response code; otherwise returns a possibly
	 * empty list.
	 */
	final ArrayList<ChapterUpdateEntry> fetchRemoteUpdates(String unquoteBookIds) {
		ArrayList<ChapterUpdateEntry> results = null;
		if (TextUtils.isEmpty(unquoteBookIds)) {
			return results;
		}

		String url = NetParameters.getBookUpdateCheckUrl(unquoteBookIds);
		if (TextUtils.isEmpty(url)) {
			return results;
		}

		byte[] body = null;
		try {
			body = MultipartBuilder.build(new FormPart("bookids", unquoteBookIds));
		} catch (Exception e) {
			Logger2.printException(e);
		}

		BaseDownloader downloader = DownloadManager2.create(DownloadType.post);
		// If building the multipart body failed, the request is still sent, without a body or
		// headers.
		if (null != body) {
			downloader.setPostData(body);
			downloader.setHeaders(MultipartBuilder.getHeaders());
		}

		byte[] data = downloader.download(url, -1);
		if (null == data) {
			return results;
		}
		if (data.length <= 0) {
			return results;
		}

		BDWXResponse resp = new BDWXResponse(data);
		if (null == resp || resp.getCode() != 0) {
			return results;
		}

		NdChapterUpdateBean updates = NdChapterUpdateBean.getIns(resp.getResult());
		if (null != updates) {
			List<ChapterInfo> updateList = updates.getPandaChapterInfoList();
			if (null != updateList && !updateList.isEmpty()) {
				results = new ArrayList<ChapterUpdateEntry>(updateList.size());
				for (ChapterInfo info : updateList) {
					// Entries whose status is 0 are skipped, so they never reach mergeUpdates.
					if (null == info || info.getStatus() == 0) {
						continue;
					}
					boolean full = info.isFull();
					int chapterNum = info.getChapterNum();
					long latestUpdateTime = 0;
					try {
						String timeStr = info.getLastUpdateTime();
						// Slashes become dashes so the server time matches the yyyy-MM-dd HH:mm:ss
						// pattern. The parsed milliseconds are divided by 1000 to give seconds,
						// the unit compared with getTodayStartSeconds.
						timeStr = timeStr.replace('/', '-');
						Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
								.parse(timeStr);
						latestUpdateTime = date.getTime() / 1000;
					} catch (Exception e) {
						Logger2.printException(e);
					}
					ChapterUpdateEntry entry = new ChapterUpdateEntry(info.getBookID(), latestUpdateTime, info
							.getLastChapterName(), full,chapterNum);
					entry.href = info.getHref();
					entry.bookName = info.getBookName();
					results.add(entry);
				}
			}
		}
		return results;
	}

	/**
	 * Saves every remote entry that is new or newer than its local record. A book missing from
	 * localList is saved only if infoCache has it, except when localList is empty, where all
	 * remote entries are saved with a blank name and href when not cached.
	 */
	final void mergeUpdates(HashMap<String, ChapterUpdateEntry> infoCache, ArrayList<ChapterUpdateEntry> remoteList,
			ArrayList<ChapterUpdateEntry> localList) {
		if (null == remoteList || remoteList.size() <= 0) {
			return;
		}

		// Today's start in seconds; an update at or after it marks the record as today's.
		long now = BookPacker.getTodayStartSeconds();
		if (null != localList && localList.size() > 0) {
			// 第一步：将本地缓存的和网络获取到的结果都按照id排序
			Comparator cmp = new BookIdComparator();
			// Both lists must be sorted by the same comparator, or the two-index walk below would
			// skip matches.
			Collections.sort(localList, cmp);
			Collections.sort(remoteList, cmp);

			// 第二步：逐个对比
			int localIdx = 0;
			int localCount = localList.size();
			int remoteIdx = 0;
			int remoteCount = remoteList.size();
			for (; remoteIdx < remoteCount; remoteIdx++) {
				ChapterUpdateEntry remoteEntry = remoteList.get(remoteIdx);
				// Once localList is used up, each remaining remote id has no local record and is
				// treated as new.
				if (localIdx >= localCount) {
					ChapterUpdateEntry info = infoCache.get(remoteEntry.bookId);
					if (null != info) {
						boolean today = false;
						if (remoteEntry.updateTime >= now) {
							today = true;
						}
						saveUpdate(info.bookName, info.bookId, info.href, today, remoteEntry.chapterNum
								, 0, remoteEntry.updateTime, remoteEntry.lastChapterName, true);
					}
					continue;
				}

				ChapterUpdateEntry localEntry = localList.get(localIdx);
				int diff = localEntry.bookId.compareTo(remoteEntry.bookId);
				if (diff < 0) {
					localIdx++;
					// When the local id is smaller, the local index advances and remoteIdx is
					// stepped back so the loop's increment revisits the same remote entry. For
					// example, local [a,c] and remote [c]: a<c moves to c, then c matches.
					remoteIdx--;
					continue;
				}
				// 如果remoteEntry.bookId在localList中，则比较更新时间
				if (diff == 0) {
					// Only a strictly newer remote time is saved. Records are marked today
					// regardless of time, and the chapter difference is left as 0 when the local
					// count is 0.
					if (localEntry.updateTime < remoteEntry.updateTime) {
						int diff2 = 0;
						if(localEntry.chapterNum!=0){
							diff2= remoteEntry.chapterNum-localEntry.chapterNum;
						}
						
						saveUpdate(localEntry.bookName, localEntry.bookId
								, localEntry.href, true, remoteEntry.chapterNum
								, diff2, remoteEntry.updateTime, remoteEntry.lastChapterName, true);
					}
					localIdx++;
				}

				// remoteEntry.bookId不在localList中
				if (diff > 0) {
					ChapterUpdateEntry info = infoCache.get(remoteEntry.bookId);
					if (null != info) {
						boolean today = false;
						if (remoteEntry.updateTime >= now) {
							today = true;
						}
						saveUpdate(info.bookName, info.bookId
								, info.href, today, remoteEntry.chapterNum
								, 0, remoteEntry.updateTime, remoteEntry.lastChapterName, true);
					}
				}
			}

		} else {
			ChapterUpdateEntry localInfo = null;
			for (int i = 0; i < remoteList.size(); i++) {
				ChapterUpdateEntry entry = remoteList.get(i);
				// localInfo is only reassigned when infoCache is non-null; with a null cache it
				// stays null and blanks are used.
				if (null != infoCache) {
					localInfo = infoCache.get(entry.bookId);
				}
				String bookName = (null != localInfo ? localInfo.bookName : "");
				String oldHref = (null != localInfo ? localInfo.href : "");
				//是否是当天更新的
				boolean today = false;
				if (entry.updateTime >= now) {
					today = true;
				}
				saveUpdate(bookName, entry.bookId, oldHref, today, entry.chapterNum
						, 0, entry.updateTime, entry.lastChapterName, true);
			}
		}
	}

	/**
	 * Builds a PushRecord and writes it with BookLoader.save, logging any failure. An empty id
	 * writes nothing.
	 */
	public void saveUpdate(String name, String id, String href, boolean isToday, int chapterNum, int vhNum, long updateTime,
			String lastChapterName, boolean forceFlush) {
		if (TextUtils.isEmpty(id)) {
			return;
		}
		PushRecord update = new PushRecord(null, id, name, 5, updateTime, href, isToday
				,chapterNum,vhNum, lastChapterName);
		
		BookLoader db = new BookLoader(ApplicationInit.appContext);
		try {
			db.open();
			db.save(update, forceFlush);
		} catch (Exception e) {
			Logger2.logException(e);
		} finally {
			db.close();
		}
	}

}
