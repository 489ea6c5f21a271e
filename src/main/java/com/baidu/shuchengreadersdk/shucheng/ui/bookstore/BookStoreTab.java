/*
 * Holds one book store tab's title, URL and integer URL type as a plain bean, filled by setters or
 * by Gson through BookStoreTabResponse.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.bookstore;

public class BookStoreTab {
	private String title;
	private String url;
	/**
	 * Gson fills this by field name, so the JSON key must be urltype; renaming the field changes
	 * the mapping.
	 */
	private int urltype;
	
	public int getUrlType() {
		return urltype;
	}
	public void setUrlType(int urlType) {
		this.urltype = urlType;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public String toString() {
		return "BookStoreTabBean{" +
				"title='" + title + '\'' +
				", url='" + url + '\'' +
				", urltype=" + urltype +
				'}';
	}
}
