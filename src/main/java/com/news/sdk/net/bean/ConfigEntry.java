/*
 * Mutable holder pairing an int id and a name with a long timestamp; fields stay zero or null
 * until their setters run.
 */
package com.news.sdk.net.bean;

public class ConfigEntry {
	private int id;
	private String name;
	private long timestamp;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

}
