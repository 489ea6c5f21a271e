/*
 * Serializable banner record holding click URL, image URL, type and size.
 */
package com.news.sdk.net.bean.adbean;

import java.io.Serializable;

public class Banner implements Serializable{
	public String clickUrl;
	public String imageUrl;
	public String type;
	public int width;
	public int height;
}
