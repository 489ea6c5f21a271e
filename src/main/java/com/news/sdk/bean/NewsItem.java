/*
 * Holds one news list row as plain fields behind get and set methods. It is Serializable with a
 * fixed version id, so an item can be written out and read back as one object, images included.
 */
package com.news.sdk.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One row of a news list. The parsers and tables keep some values under other names: readTime
 * holds the news id (nid), thumbnail the source, summary the provider.
 */
public class NewsItem implements Serializable {

	/**
	 * Fixed at 1, so items serialized earlier still read back while the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	private int channel;
	private int type;
	private long readTime;
	private String title;
	private String url;
	private String thumbnail;
	private long publishTime;
	/**
	 * Nothing here keeps imageCount equal to the size of images; each is set on its own.
	 */
	private int imageCount;
	private String summary;
	/**
	 * Declared as ArrayList, which is Serializable, so the list is written with the item.
	 */
	private ArrayList<String> images;
	private int read;
	private int commentCount;
	private int position;

	public int getChannel() {
		return channel;
	}

	public void setChannel(int channel) {
		this.channel = channel;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public long getReadTime() {
		return readTime;
	}

	public void setReadTime(long readTime) {
		this.readTime = readTime;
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

	public String getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public long getPublishTime() {
		return publishTime;
	}

	public void setPublishTime(long publishTime) {
		this.publishTime = publishTime;
	}

	public int getImageCount() {
		return imageCount;
	}

	public void setImageCount(int imageCount) {
		this.imageCount = imageCount;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public ArrayList<String> getImages() {
		return images;
	}

	public void setImages(ArrayList<String> images) {
		// The list given is stored as it is, so later changes to it show in this item.
		this.images = images;
	}

	public int getRead() {
		return read;
	}

	public void setRead(int read) {
		this.read = read;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public int getPosition() {
		return position;
	}
}
