/*
 * Plain holder for one bookshelf entry, filled by BookShelfDatabase.cursorToItem or
 * BookShelfManager2.buildItem; toString prints md5, state, time and path.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookshelf;

public class BookShelfItem {

	public String absolutePath;
	public long createTime;
	public ItemState state;
	public String md5;
	public String bookId;

	public BookShelfItem(String absolutePath) {
		this.absolutePath = absolutePath;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();

		builder.append("[").append(md5).append("]-[").append(state).append("]-[");
		builder.append(createTime).append("]: ").append(absolutePath);

		return builder.toString();
	}

}
