/*
 * Mutable holder for a reading position that can also carry a note; the note setters write into
 * the position fields, so writing a note overwrites the position.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite.model;

public class ReadPosition {
	private int bookId;
	private String chapterName;
	private long offset;
	private int chapterIndex;
	private long timestamp;
	private int percent;

	public int getChapterIndex() {
		return chapterIndex;
	}

	public void setChapterIndex(int index) {
		chapterIndex = index;
	}

	public long getOffset() {
		return offset;
	}

	public void setOffset(long offset) {
		this.offset = offset;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public int getPercent() {
		return percent;
	}

	public void setPercent(int percent) {
		this.percent = percent;
	}

	public String getChapterName() {
		return chapterName;
	}

	public void setChapterName(String chapterName) {
		this.chapterName = chapterName;
	}

	public int getBookId() {
		return bookId;
	}

	public void setBookId(int bookId) {
		this.bookId = bookId;
	}

	// A note of BookNote: id, begin and end location, colour and content.
	public void setId(int id) {
		// The note accessors alias position fields: id goes to bookId, start offset to offset, end
		// offset to timestamp, colour to percent and content to chapterName.
		bookId = id;
	}

	public long getStartOffset() {
		return offset;
	}

	public void setStartOffset(long startOffset) {
		offset = startOffset;
	}

	public long getEndOffset() {
		return timestamp;
	}

	public void setEndOffset(long endOffset) {
		timestamp = endOffset;
	}

	public void setColor(int color) {
		percent = color;
	}

	public void setContent(String content) {
		chapterName = content;
	}
}
