/*
 * Runs after the chapter list is loaded. It splits the top-level chapters into pages of 20 and
 * shows the page bar only when there are more than 20. It then restores the last read chapter and
 * its page from the read history database, switches to that page and marks the activity loaded.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.epub;

import android.database.Cursor;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.baidu.shuchengreadersdk.shucheng91.favorite.ReadHistoryDao;
import com.nd.android.pandareaderlib.util.Logger2;

class ScrollRestoreHandler extends Handler {
	private final EpubInfoActivity activity;

	ScrollRestoreHandler(EpubInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.topLevelCount = 0;
		Cursor cursor = null;
		for (int i = 0, c = activity.bookInfo.getChapters().size(); i < c; i++) {
			// 1:一级，2：二级级，3：三级
			if (activity.bookInfo.getChapters().get(i).getLevel() == 1) {
				// Every 20th top-level chapter starts a page: with 45 of them, the list indices of
				// the 1st, 21st and 41st are stored.
				if (activity.topLevelCount % 20 == 0) {
					activity.pageStartIndices.add(i);
				}
				activity.topLevelCount++;
			}
		}

		if (activity.topLevelCount > 20) {
			activity.pageBar.setVisibility(View.VISIBLE);
		} else {
			activity.pageBar.setVisibility(View.GONE);
		}

		ReadHistoryDao dao = null;
		try {
			dao = new ReadHistoryDao();
			dao.openDatabase();
			// 获得阅读记录
			cursor = dao.queryHistoryByFile(activity.bookInfo.getFilePath());

			if (cursor != null && cursor.getCount() >= 1) {
				cursor.moveToFirst();
				String content = cursor.getString(8);
				String fileName = content.substring(content.lastIndexOf('/') + 1);
				int lastIndex = cursor.getInt(9);
				for (int i = 0; i < activity.bookInfo.getChapters().size(); i++) {
					// A chapter matches only if its name ends with the last path segment from
					// column 8 and its index equals the value in column 9.
					if (activity.bookInfo.getChapters().get(i).getName().endsWith(fileName) && i == lastIndex) {
						activity.lastReadIndex = i;
						if (activity.pageStartIndices.size() > 1) {
							activity.currentPage = activity.pageStartIndices.size() - 1;
							// Steps back to the last page starting at or before the chapter, then
							// adds one, so currentPage is one-based. With page starts 0, 25, 50
							// and chapter 30, it goes 2, then 1, and ends at 2.
							while (activity.currentPage >= 0 && activity.lastReadIndex < activity.pageStartIndices.get(activity.currentPage)) {
								activity.currentPage--;
							}
							activity.currentPage++;
						}
						break;
					}
				}
			}

		} catch (Exception e) {
			Logger2.e(e);
		} finally {
			if (cursor != null && !cursor.isClosed())
				cursor.close();

			if (dao != null && dao.isDatabaseOpen())
				dao.closeDatabase();
		}
		
		activity.switchPage(activity.currentPage);
		activity.setLoaded(true);
		activity.updateTabState(0);
		activity.updateListState(0);
	}
}
