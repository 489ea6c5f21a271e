package com.news.sdk.bean;

/**
 * A titled option row with a count (image mode options).
 */
public class TitleCountBean {

	private String title;
	private int count;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
