/*
 * Models a book's catalog and reading state, carried between Android components as a Parcelable
 * and saved on disk as a six-line text file. writeToParcel and the Parcel constructor use the same
 * Bundle keys, and only those fields cross a parcel; localPath, pages, rowsPerPage and the rest
 * arrive at their defaults. saveInfo and readFromFile share one line order: id, name, last chapter
 * index, site id, local path, pages. BookCreator is the CREATOR that calls the Parcel constructor.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.book;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.nd.android.pandareaderlib.util.LogUtil;
import com.nd.android.pandareaderlib.util.storage.PathInfo;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

public class Book implements Parcelable {
	private String bookId = null;

	private String name = null;// 名称

	private String summary = null;// 简介

	private String size = null;// 大小

	private String type = null; // 文件类型

	private String downloadUrl = null;// 下载地址

	private String coverUrl = null;

	private String author = null;// 作者

	private String updateTime = null;


	private String cid = null;

	private String cname = null;// 分类名称

	private String siteId = null;// 网站编号

	private String siteName = null;// 网站名称


	private int offset = 0;

	private int version = 1;

	private boolean vip = false; // 是否为vip等级的书籍

	private int rowsPerPage = 5;


	private String localPath = null;

	private int pages;

	private Integer resType;

	private String rawUrl;

	// 附件包
	private BookArchive[] chapters = null;

	// 当前索引
	private int currentIndex = -1;

	// 章节序号
	private int lastChapterIndex = 0;



	public Book() {
	}

	/**
	 * Reads the single Bundle written by writeToParcel; a missing key yields null for strings,
	 * false for isVip and 0 for the chapter index.
	 */
	public Book(Parcel in) {
		Bundle bundle = in.readBundle();

		this.name = bundle.getString("name");
		this.bookId = bundle.getString("id");
		this.summary = bundle.getString("summary");
		this.size = bundle.getString("size");
		this.type = bundle.getString("type");
		this.downloadUrl = bundle.getString("downloadURL");

		this.author = bundle.getString("author");
		this.updateTime = bundle.getString("updateTime");


		this.cid = bundle.getString("cid");
		this.cname = bundle.getString("cname");
		this.siteId = bundle.getString("siteID");
		this.siteName = bundle.getString("siteName");

		this.vip = bundle.getBoolean("isVip");
		this.lastChapterIndex = bundle.getInt("lastReadChapterIndex");
	}

	/**
	 * Set only by setPages or readFromFile, so a Book rebuilt from a parcel reports 0.
	 */
	public int getPages() {
		return pages;
	}

	public void setPages(int pages) {
		this.pages = pages;
	}

	public void setLocalPath(String localPath) {
		this.localPath = localPath;
	}

	public String getLocalPath () {
		return localPath;
	}

	public String getBookId() {
		return bookId;
	}

	public void setBookId(String id) {
		this.bookId = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	/**
	 * Returns downloadUrl, which both setDownloadUrl and setUrl write.
	 */
	public String getUrl() {
		return downloadUrl;
	}

	public void setDownloadUrl(String url) {
		this.downloadUrl = url;
	}

	/** The "url" of a book link; getUrl reads it back. */
	public void setUrl(String url) {
		this.downloadUrl = url;
	}

	public void setResType(Integer resType) {
		this.resType = resType;
	}

	public String getDisplayName() {
		return name;
	}

	/** The whole link the book was parsed from. */
	public void setRawUrl(String rawUrl) {
		this.rawUrl = rawUrl;
	}

	public String getSiteId() {
		return siteId;
	}

	public void setSiteId(String siteId) {
		this.siteId = siteId;
	}

	public int getRowsPerPage() {
		return rowsPerPage;
	}

	public void setRowsPerPage(int rowsPerPage) {
		this.rowsPerPage = rowsPerPage;
	}

	public int getLastChapterIndex() {
		return lastChapterIndex;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Keys here must stay equal to those read in Book(Parcel); a renamed key reads back as its
		// default.
		Bundle bundle = new Bundle();
		bundle.putString("name", name);
		bundle.putString("id", bookId);
		bundle.putString("summary", summary);
		bundle.putString("size", size);
		bundle.putString("type", type);
		bundle.putString("downloadURL", downloadUrl);
		bundle.putString("author", author);
		bundle.putString("updateTime", updateTime);
		bundle.putString("cid", cid);
		bundle.putString("cname", cname);
		bundle.putString("siteID", siteId);
		bundle.putString("siteName", siteName);
		bundle.putBoolean("isVip", vip);
		bundle.putInt("lastReadChapterIndex", lastChapterIndex);
		dest.writeBundle(bundle);

	}

	public void setLastChapterIndex(int lastChapterIndex) {
		this.lastChapterIndex = lastChapterIndex;
	}

	public static final Parcelable.Creator<Book> CREATOR = new BookCreator();

	/**
	 * Returns null when the file is missing, when a number line fails Integer.valueOf, or when the
	 * id or name line is absent.
	 */
	public static Book readFromFile(File file) {
		if (file.exists()) {
			Book book = new Book();
			try {
				BufferedReader in = new BufferedReader(new FileReader(file));
				try {
					book.setBookId(in.readLine());
					book.setName(in.readLine());
					String s = in.readLine();
					// readLine gives null at end of file, so a file with fewer lines leaves the
					// remaining fields at their defaults instead of failing.
					if (s != null) {
						book.setLastChapterIndex(Integer.valueOf(s));
					}
					book.setSiteId(in.readLine());
					book.setLocalPath(in.readLine());
					String pagesLine = in.readLine();
					if (pagesLine != null) {
						book.setPages(Integer.valueOf(pagesLine));
					}
				} catch (Exception e) {
					e.printStackTrace();
					// A malformed number aborts the whole read; the finally block still closes the
					// reader.
					return null;
				} finally {
					in.close();
				}
			} catch (Exception e) {
				LogUtil.error(e);
			}
			// Id and name are required: a file holding only one line has a null name and so yields
			// null.
			return book.getName() == null || book.getBookId() == null ? null : book;
		}
		return null;
	}

	/**
	 * Writes the info file under /download/ plus bit, choosing the primary path, then the
	 * secondary, then the root path, and returns true only once all six lines are written and
	 * flushed.
	 */
	public static boolean saveInfo(String bit, Book book) {
		String relativePath = "/download/" + bit;
		PathInfo pathInfo = PathUtil.getPathInfo(relativePath, 0L);
		String ePath;
		if (pathInfo.isPrimaryAvailable()) {
			ePath = pathInfo.getPrimaryPath();
		} else if (pathInfo.isSecondaryAvailable()) {
			ePath = pathInfo.getSecondaryPath();
		} else {
			// Only this fallback branch creates the directory here.
			ePath = PathUtil.getRootPath() + relativePath;
			File file = new File(ePath);
			if (!file.exists()) {
				// mkdirs also creates any missing parent directories.
				file.mkdirs();
			}
		}
		ePath = AppUtils.toPattern(ePath + "/info");
		BufferedWriter bufferedWriter = null;
		boolean ret = false;
		try {
			bufferedWriter = new BufferedWriter(new FileWriter(ePath));
			// String concatenation writes a null field as the text null, which readFromFile then
			// reads back as that four-letter string rather than as null.
			bufferedWriter.write(book.getBookId() + "\n");
			bufferedWriter.write(book.getName() + "\n");
			bufferedWriter.write(book.getLastChapterIndex() + "\n");
			bufferedWriter.write(book.getSiteId() + "\n");
			bufferedWriter.write(book.getLocalPath() + "\n");
			bufferedWriter.write(book.getPages() + "\n");
			bufferedWriter.flush();
			ret = true;
		} catch (Exception e) {
			LogUtil.error(e);
		} finally {
			// A close failure is only logged as a warning and does not change the returned value.
			try {
				if (bufferedWriter != null) {
					bufferedWriter.close();
				}
			} catch (Exception e) {
				LogUtil.warn(e);
			}
		}
		return ret;
	}

}
