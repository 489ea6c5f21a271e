package com.baidu.shuchengreadersdk.shucheng91.bookshelf;

import com.baidu.shuchengreadersdk.shucheng91.bookread.pack.BookInfo;
import com.baidu.shuchengreadersdk.shucheng91.bookread.pack.BookPacker;

final class CoverLoadTask implements Runnable {

	final BookShelfManager2.BookShelfItem loadRequest;

	CoverLoadTask(BookShelfManager2.BookShelfItem loadRequest) {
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
			BookShelfManager2.database.updateBookId(loadRequest.absolutePath,
					loadRequest.bookId);
		}
	}
}
