/*
 * Background job queued by BookShelfManager.loadCoverAsync. For a normal book it reads the packed
 * book info, downloads its image URL to the cover path, and on success posts a what-0
 * CoverLoadRequest so CoverHandler reruns loadCover on the main thread. A folder is first scanned
 * with scanPath; folders and ignored or invalid books then get a request posted with no download.
 * Any Throwable is logged and swallowed, so a failed load leaves the earlier null placeholder in
 * place.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.shelf.cover;

import android.view.View;

import com.baidu.shuchengreadersdk.shucheng91.bookread.pack.BookPacker;
import com.baidu.shuchengreadersdk.shucheng91.bookshelf.BookFileNames;
import com.baidu.shuchengreadersdk.shucheng91.bookshelf.BookShelfCoverManager;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadManager2;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadType;
import com.nd.android.pandareaderlib.util.Logger2;

import java.io.File;

class CoverLoadTask implements Runnable {
	final BookShelfManager manager;
	final File file;
	final BookInfo bookInfo;
	final View view;
	final CoverCallback callback;

	CoverLoadTask(BookShelfManager m, File file, BookInfo bookInfo, View view, CoverCallback callback) {
		this.manager = m;
		this.file = file;
		this.bookInfo = bookInfo;
		this.view = view;
		this.callback = callback;
	}

	public void run() {
		// A null file ends the task with nothing posted.
		if (this.file == null) {
			return;
		}

		String filePath = null;
		try {
			if (!file.isDirectory() && !BookShelfCoverManager.getInstance().isIgnored(file.getAbsolutePath()) && 
			                           !BookShelfCoverManager.getInstance().isInvalid(file.getAbsolutePath())) {
				com.baidu.shuchengreadersdk.shucheng91.bookread.pack.BookInfo info = BookPacker.readBookInfo(file.getAbsolutePath());
				// A null result means there is no cover info, so nothing is posted.
				if (info != null) {
					filePath = info.getImgUrl();
					// A reload is posted only when the downloader is available and downloadFile
					// returns code 0; otherwise the placeholder stays.
					if (DownloadManager2.isAvailable() && DownloadManager2.getDownloader(DownloadType.get).downloadFile(filePath, BookFileNames.getCoverPath(file.getAbsolutePath()), true, -1).getResultCode() == 0) {
						CoverLoadRequest request = new CoverLoadRequest(manager);
						request.bookInfo = this.bookInfo;
						request.view = this.view;
						request.callback = this.callback;
						manager.handler.sendMessage(manager.handler.obtainMessage(0, request));
						// Pauses 10 ms after posting. An interrupt here goes to the catch below
						// and is logged.
						Thread.sleep(10);
					}
				}
			} else {
				if (file.isDirectory()) {
					manager.scanPath(file.getAbsolutePath());
				}				
				CoverLoadRequest request = new CoverLoadRequest(manager);
				request.bookInfo = this.bookInfo;
				request.view = this.view;
				request.callback = this.callback;
				manager.handler.sendMessage(manager.handler.obtainMessage(0, request));				
				// Same 10 ms pause after posting as in the download branch.
				Thread.sleep(10);
			}
		}
		 catch (Throwable e) {
			Logger2.e(e);
		}
	}
}
