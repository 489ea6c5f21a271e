/*
 * Runnable that only passes the removed path to BookShelfManager2.notifyListener and writes
 * nothing itself.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookshelf;

final class ShelfFileRemoveTask implements Runnable {

	final String filepath;

	ShelfFileRemoveTask(String filepath) {
		this.filepath = filepath;
	}

	@Override
	public void run() {
		BookShelfManager2.notifyListener(filepath);
	}

}
