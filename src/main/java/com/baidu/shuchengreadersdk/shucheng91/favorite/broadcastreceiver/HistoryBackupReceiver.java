/*
 * Answers a broadcast by starting a BackupTask, which calls back into buildHistoryXml to serialise
 * the reading history as XML. Each cursor row becomes one item element with its text fields passed
 * through escapeXml. The database is opened per call and closed on both return paths.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.baidu.shuchengreadersdk.shucheng91.favorite.ReadHistoryDao;

public class HistoryBackupReceiver extends BroadcastReceiver {
	// 处理状态标记文件：进行中 / 成功 / 失败
	static final String queryPendingPath = AppUtils.getVersionName() + "/nd/pandareader/query.p";
	static final String querySuccessPath = AppUtils.getVersionName() + "/nd/pandareader/query.s";
	static final String queryFailedPath = AppUtils.getVersionName() + "/nd/pandareader/query.f";
	static final String historyXmlPath = AppUtils.getVersionName() + "/nd/pandareader/history.xml";

	@Override
	public void onReceive(Context context, Intent intent) {
		BackupTask task = new BackupTask(this);
		task.execute(0);
	}

	final String buildHistoryXml() {
		ReadHistoryDao dao = new ReadHistoryDao();
		dao.openDatabase();
		Cursor cursor = dao.queryHistory();
		String r = "<data>";
		int count = cursor.getCount();

		cursor.moveToFirst();
		// An empty history still yields a well-formed root, "<data></data>".
		if (count == 0) {
			cursor.close();
			dao.closeDatabase();
			return r + "</data>";
		}

		for (int i = 0; i < count; ++i) {
			r += "<item>";
			r += "<rowid>";
			// rowid is the 1-based position in the cursor, not a database id: the third row gets
			// 3.
			r += i + 1;
			r += "</rowid>";
			r += "<bookname>";
			// Columns 0 and 8 are trimmed without a null check, so they must be non-null; column 1
			// may be null and then leaves contentsnap empty. Column 4 is never written.
			r += escapeXml(cursor.getString(0).trim());
			r += "</bookname>";
			r += "<chaptername>";
			r += escapeXml(cursor.getString(8).trim());
			r += "</chaptername>";
			r += "<contentsnap>";
			if (cursor.getString(1) != null)
				r += escapeXml(cursor.getString(1).trim());
			r += "</contentsnap>";
			r += "<markexcursion>";
			r += cursor.getLong(2);
			r += "</markexcursion>";
			r += "<sectoffset>";
			r += cursor.getInt(3);
			r += "</sectoffset>";
			r += "<lastreadtimer>";
			r += cursor.getLong(5);
			r += "</lastreadtimer>";
			r += "<times>";
			r += cursor.getInt(6);
			r += "</times>";
			r += "<percent>";
			r += cursor.getInt(7);
			r += "</percent>";
			r += "</item>";

			cursor.moveToNext();

		}
		cursor.close();
		r += "</data>";

		dao.closeDatabase();
		return r;
	}

	public String escapeXml(String s) {
		// & is replaced first so the ampersands added by later entities are not escaped again:
		// a<b&c becomes a&lt;b&amp;c. None of the five characters is a regex metacharacter, so
		// replaceAll matches them literally; s must be non-null.
		if (s.contains("&"))
			s = s.replaceAll("&", "&amp;");
		if (s.contains("\""))
			s = s.replaceAll("\"", "&quot;");
		if (s.contains("\'"))
			s = s.replaceAll("\'", "&apos;");
		if (s.contains("<"))
			s = s.replaceAll("<", "&lt;");
		if (s.contains(">"))
			s = s.replaceAll(">", "&gt;");

		return s;
	}
}
