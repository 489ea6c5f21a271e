package com.baidu.shuchengreadersdk.shucheng91.favorite.broadcastreceiver;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

class ChapterRestoreTask extends AsyncTask<Integer, Integer, Integer> {

	final ChapterRestoreReceiver owner;

	ChapterRestoreTask(final ChapterRestoreReceiver owner) {
		this.owner = owner;
	}

	@Override
	protected Integer doInBackground(Integer... params) {
		return runRestore(params);
	}

	protected Integer runRestore(Integer... params) {
		File p = new File(ChapterRestoreReceiver.pendingPath);
		File s = new File(ChapterRestoreReceiver.successPath);
		File f = new File(ChapterRestoreReceiver.failedPath);

		int result = 0;


		try {
			File dir = p.getParentFile();
			dir.mkdirs();
			if (p.exists()) p.delete();
			if (s.exists()) s.delete();
			if (f.exists()) f.delete();

			p.createNewFile();

			File command = new File(owner.filePath);
			FileInputStream is = new FileInputStream(command);
			InputStreamReader reader = new InputStreamReader(is);
			StringBuffer data = new StringBuffer();
			try {
				int count;
				char[] buf = new char[1024];
				while ((count = reader.read(buf)) != -1) {
					data.append(buf, 0, count);
				}
			} finally {
				reader.close();
			}

			String xml = data.toString();
			owner.restoreChapters(xml);
			p.renameTo(s);
			result = 1;
		} catch (Exception e) {
			e.printStackTrace();
			if (p.exists()) p.renameTo(f);
		}
		return result;
	}
}
