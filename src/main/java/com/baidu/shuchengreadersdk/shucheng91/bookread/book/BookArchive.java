/*
 * Holds the url and file name of one book attachment; getExtension is the constant .zip whatever
 * the url or name.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.book;

/**
 * 图书附件
 *
 */
public class BookArchive {
	
	private String url = null;
	
	private String fileName = null;

	/**
	 * 获取url
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * 设置url
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * 得到文件名
	 */
	public String getFileName() {
		return fileName;
	}
	
	/**
	 * 设置文件名
	 */
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	
	/**
	 * 得到文件拓展名
	 */
	public String getExtension() {
		return ".zip";
	}
	
}
