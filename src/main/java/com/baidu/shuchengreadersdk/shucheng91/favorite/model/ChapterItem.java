/*
 * Serializable favorite entry for a chapter. Besides its own getters and setters, it exposes
 * getters named after note and bookmark columns that mostly return the same fields under other
 * names, so one setter can change several of them. A note's range, colour and text are kept in
 * separate fields written together by setNote.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite.model;

import java.io.Serializable;

/**
 * 收藏项
 */
public class ChapterItem implements com.nd.android.pandareaderlib.data.model.DataItem,
        Serializable{
	private int flags;

	/**
	 * These constants are fixed per instance; the constructor sets level and flags to 0 rather
	 * than to them.
	 */
	private final int defaultType = 10001;
	private final int defaultLevel = 7;
	private int level;

	private String bookName;
	private int index;
	private long bookId;
	private String chapterName;
	private long startOffset;
	private int sectionIndex;
	private String coverUrl;

	private int wordCount;

	private String summary;
	private String author;
	private int downloadStatus;
	private String publisher;
	private String source;

	private int readCount;
	private long lastReadTime;

	private long fileSize;
	private int pageCount;
	private String filePath;
	private int chapterCount;
	private int fontSize;

	private boolean completed = false;

	public ChapterItem() {
		flags = 0;
		level = 0;
	}

	public String getBookName() {
		return bookName;
	}

	public void setBookName(String bookName) {
		this.bookName = bookName;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	/**
	 * bookId is stored as a long: getBookId returns its decimal text, and setBookId(String) needs
	 * plain decimal text, because Long.parseLong throws NumberFormatException on null or on text
	 * such as "12a".
	 */
	public String getBookId() {
		return String.valueOf(bookId);
	}

	public void setBookId(String bookId) {
		this.bookId = Long.parseLong(bookId);
	}

	public void setBookId(long bookId) {
		this.bookId = bookId;
	}

	/**
	 * Both null and the literal text "null" give null; any other name comes back trimmed, so " Ch
	 * 1 " becomes "Ch 1".
	 */
	public String getChapterName() {
		return chapterName == null || chapterName.equals("null") ? null : chapterName.trim();
	}

	public void setChapterName(String chapterName) {
		this.chapterName = chapterName;
	}

	public long getStartOffset() {
		return startOffset;
	}

	public void setStartOffset(long startOffset) {
		this.startOffset = startOffset;
	}

	public int getSectionIndex() {
		return sectionIndex;
	}

	public void setSectionIndex(int sectionIndex) {
		this.sectionIndex = sectionIndex;
	}

	public String getCoverUrl() {
		return coverUrl;
	}

	public void setCoverUrl(String coverUrl) {
		this.coverUrl = coverUrl;
	}

	public int getWordCount() {
		return wordCount;
	}

	public void setWordCount(int wordCount) {
		this.wordCount = wordCount;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public int getDownloadStatus() {
		return downloadStatus;
	}

	public void setDownloadStatus(int downloadStatus) {
		this.downloadStatus = downloadStatus;
	}

	public String getPublisher() {
		return publisher;
	}

	public void setPublisher(String publisher) {
		this.publisher = publisher;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public int getReadCount() {
		return readCount;
	}

	public void setReadCount(int readCount) {
		this.readCount = readCount;
	}

	public long getLastReadTime() {
		return lastReadTime;
	}

	public void setLastReadTime(long lastReadTime) {
		this.lastReadTime = lastReadTime;
	}

	public long getFileSize() {
		return fileSize;
	}

	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}

	public int getPageCount() {
		return pageCount;
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public int getChapterCount() {
		return chapterCount;
	}

	public void setChapterCount(int chapterCount) {
		this.chapterCount = chapterCount;
	}

	public boolean isCompleted() {
		return completed;
	}

	public int getFontSize() {
		return fontSize;
	}

	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}

	// Note columns of BookNote, read under their column names from the fields the note list fills.
	private String siteId;
	private int siteFlag;
	private int offset;
	private int type;
	/** A note's picked text; the note list reads it back into chapterName. */
	private String markPlace;

	public String getMarkPlace() {
		return markPlace;
	}

	/**
	 * markPlace is its own field and does not share storage with chapterName.
	 */
	public void setMarkPlace(String markPlace) {
		this.markPlace = markPlace;
	}

	/**
	 * getMarkExcursion and getLocation both return startOffset, written by setStartOffset, and
	 * getSectOffset returns sectionIndex.
	 */
	public long getMarkExcursion() {
		return startOffset;
	}

	public long getLocation() {
		return startOffset;
	}

	public int getSectOffset() {
		return sectionIndex;
	}

	/**
	 * The read time is bookId under another name, so setBookId also sets what this returns.
	 */
	public long getReadTime() {
		return bookId;
	}

	/**
	 * The percent is index, set by setIndex.
	 */
	public int getPercent() {
		return index;
	}

	/**
	 * The chapter index is wordCount, set by setWordCount, not a field of its own.
	 */
	public int getChapterIndex() {
		return wordCount;
	}

	public String getSiteId() {
		return siteId;
	}

	public int getSiteFlag() {
		return siteFlag;
	}

	/**
	 * Both URL getters return publisher, set by setPublisher.
	 */
	public String getUrl() {
		return publisher;
	}

	public String getPrimevalUrl() {
		return publisher;
	}

	public int getOffset() {
		return offset;
	}

	public int getActualPosition() {
		return offset;
	}

	// A note's own columns: its range, colour and text, apart from the file name and read time.
	private long noteBeginLocation;
	private long noteEndLocation;
	private int color;
	private String noteContent;

	/**
	 * Sets all four note fields at once; none of them has a setter of its own.
	 */
	public void setNote(long begin, long end, int color, String content) {
		noteBeginLocation = begin;
		noteEndLocation = end;
		this.color = color;
		noteContent = content;
	}

	/**
	 * Begin and end are stored as given; setNote does not check that begin precedes end.
	 */
	public long getNoteBeginLocation() {
		return noteBeginLocation;
	}

	public long getNoteEndLocation() {
		return noteEndLocation;
	}

	public int getColor() {
		return color;
	}

	public String getNoteContent() {
		return noteContent;
	}

	public int getType() {
		return type;
	}
}
