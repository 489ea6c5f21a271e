/*
 * Holds the fields of one version entry of the app update reply, each set and read through a plain
 * accessor pair with no checks.
 */
package com.news.sdk.bean;

/**
 * One version entry of the app update reply.
 */
public class AppUpItem {

	private String description;
	private String version;
	/**
	 * code is kept as an int apart from the version string; nothing here ties the two together.
	 */
	private int code;
	private String notes;
	private String apkUrl;
	/**
	 * md5 is stored as a string beside apkUrl; this class does not compute or check it.
	 */
	private String md5;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public String getApkUrl() {
		return apkUrl;
	}

	public void setApkUrl(String apkUrl) {
		this.apkUrl = apkUrl;
	}

	public String getMd5() {
		return md5;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}
}
