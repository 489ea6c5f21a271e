/*
 * Runnable that reads a book's info from its file and, when that returns non-null, copies the book
 * id into the shelf item, into the shared bookIds map keyed by absolute path, and into the
 * database; otherwise nothing changes.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookshelf;

import com.baidu.shuchengreadersdk.shucheng91.bookread.pack.BookInfo;
import com.baidu.shuchengreadersdk.shucheng91.bookread.pack.BookPacker;

final class CoverLoadTask implements Runnable {

	final BookShelfItem loadRequest;

	CoverLoadTask(BookShelfItem loadRequest) {
		this.loadRequest = loadRequest;
	}

	@Override
	public void run() {

		//加载书本信息
		BookInfo bookInfo = BookPacker.readBookInfo(loadRequest.absolutePath);

		if (bookInfo != null) {
			//设置Id
			loadRequest.bookId = bookInfo.getBookId();
			BookShelfManager2.bookIds.put(loadRequest.absolutePath, loadRequest.bookId);
			BookShelfManager2.database.saveBookId(loadRequest.absolutePath,
					loadRequest.bookId);
		}
	}
}
