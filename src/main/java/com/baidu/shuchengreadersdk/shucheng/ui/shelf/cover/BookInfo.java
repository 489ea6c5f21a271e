/*
 * Holds one shelf entry: the backing file plus display fields that BookShelfManager fills in, and
 * a selection flag for the UI. Only the file is set at construction; the other fields start at
 * their defaults, and the shelf code fills some of them through setters.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.shelf.cover;

import android.text.TextUtils;

import com.baidu.shuchengreadersdk.shucheng91.bookshelf.BookShelfCoverManager;

import java.io.File;

public class BookInfo {
	private String title = "";
	private File file;
	private boolean selected;
	private String author = "";
	
	private long modifiedTime=0;
	private String chapterName;	
	private String lastChapter;	
	private String coverUrl;


	private int type = -1;
	private int status = 0;
	private int readPercent = 0;
	private long lastOpenTime = 0;
	private String remark = "";


	/**
	 * The file may be null: the shelf appends one such entry with title "-1" after the real books.
	 */
	public BookInfo(File f) {
		this.file = f;

	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public String getFilePath() {
		// A null file gives an empty string instead of a path, so the trailing blank entry still
		// returns a value here.
		return this.file!=null ?BookShelfCoverManager.getBookPath(this.file) : "";
	}

	public boolean hasTitle() {
		// False for both a null and an empty title, because TextUtils.isEmpty treats them alike.
		return !TextUtils.isEmpty(title);
	}

	public File getFile() {
		return file;
	}
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	public String getAuthor() {
		return author;
	}	
	

	public void setModifiedTime(long modifiedTime) {
		this.modifiedTime = modifiedTime;
	}

	public int getStatus() {
		return status;
	}


	public void setStatus(int status) {
		this.status = status;
	}


	public int getReadPercent() {
		return readPercent;
	}


	public void setReadPercent(int readPercent) {
		this.readPercent = readPercent;
	}


	public void setRemark(String remark) {
		this.remark = remark;
	}

	

	public String getChapterName() {
		return chapterName;
	}

	public void setChapterName(String chapterName) {
		this.chapterName = chapterName;
	}

	

	public String getLastChapter() {
		return lastChapter;
	}

	public void setLastChapter(String lastChapter) {
		this.lastChapter = lastChapter;
	}

	public String getCoverUrl() {
		return coverUrl;
	}

	public void setCoverUrl(String coverUrl) {
		this.coverUrl = coverUrl;
	}


}
