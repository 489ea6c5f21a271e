package com.news.sdk.bean;

/**
 * A labelled option row with a count (font size options).
 */
public class LabelCountBean {

	private String label;
	private int count;

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
