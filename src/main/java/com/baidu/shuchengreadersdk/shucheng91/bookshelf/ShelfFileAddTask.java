/*
 * Runnable that saves one new shelf item for a path, marked NEW when the manager's scan filter
 * accepts the file and NONE otherwise.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookshelf;

import java.io.File;

final class ShelfFileAddTask implements Runnable {

	final String filepath;
	final long lastModified;
	final File file;


	ShelfFileAddTask(String filepath, long lastModified, File file) {
		this.filepath = filepath;
		this.lastModified = lastModified;
		this.file = file;

	}

	@Override
	public void run() {

		//生成一个新的BookShelfItem, 写入到数据库, 完成任务, 不再进行其它操作
		synchronized (BookShelfManager2.database) {
			ItemState state;
			if (BookShelfManager2.getScanFilter().accept(file)) {
				state = ItemState.NEW;
			} else {
				//如果不再默认扫描范围内, 状态设为NONE
				state = ItemState.NONE;
			}
			BookShelfManager2.database.saveItem(BookShelfManager2.buildItem(filepath, lastModified, state));
		}
	}

}
