/*
 * Mutable record for one covers-table row; these defaults stay in a new record unless a loaded row
 * or fillCover replaces them.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookshelf;

public class CoverRecord {

	public String filenameMd5; // 书籍全路径小写后计算md5
	public int type;
	public String coverPath; // 路径

	public long fileSize = 0;
	public String contentMd5 = ""; // 文件内容md5
	public String lastModifyTime = ""; // 修改时间
	public int uploadState = 0;
	public String libRoot = "lib";
	public String shortPath;
	public int deleteFlag = 0;

	/**
	 * Not written by saveCover, so it is never persisted.
	 */
	public ItemState state = ItemState.NONE;
}
