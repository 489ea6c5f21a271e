/*
 * Plain record of one book's chapter-update data, shared by the local query, the remote fetch and
 * infoCache.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone;

class ChapterUpdateEntry {

	/**
	 * Key used for sorting and for matching local against remote entries.
	 */
	public String bookId = null;
	/**
	 * Seconds, compared with the today-start value in mergeUpdates.
	 */
	public long updateTime = 0l;
	public String lastChapterName = null;
	public boolean isFull = false;
	public String bookName = null;
	public String href = null;
	/**
	 * Chapter count; from the local query it is column 7 minus column 8.
	 */
	public int chapterNum = 0;
	
	public ChapterUpdateEntry(String _bookId, long _updateTime, String _lastChapterName, boolean _isFull, int _chapterNum) {
		bookId = _bookId;
		updateTime = _updateTime;
		lastChapterName = _lastChapterName;
		isFull = _isFull;
		chapterNum  = _chapterNum;
	}
	
	/**
	 * Leaves chapterNum at 0; used by BookUpdateLoader for infoCache entries.
	 */
	public ChapterUpdateEntry(String _bookId, long _updateTime, String _lastChapterName, boolean _isFull
			, String _bookName, String _href) {
		bookId = _bookId;
		updateTime = _updateTime;
		lastChapterName = _lastChapterName;
		isFull = _isFull;
		bookName = _bookName;
		href = _href;
	}

	public ChapterUpdateEntry(String _bookId, long _updateTime, String _lastChapterName, boolean _isFull
			, String _bookName, String _href, int _chapterNum) {
		bookId = _bookId;
		updateTime = _updateTime;
		lastChapterName = _lastChapterName;
		isFull = _isFull;
		bookName = _bookName;
		href = _href;
		chapterNum  = _chapterNum;
	}

}
