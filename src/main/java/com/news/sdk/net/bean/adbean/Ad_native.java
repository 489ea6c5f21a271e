/*
 * Serializable native ad record with public text, icon, key, value, type and height fields.
 */
package com.news.sdk.net.bean.adbean;

import java.io.Serializable;

public class Ad_native implements Serializable {
	public String title;
	public String description;
	public String iconUrl;
	public int type;
	public String value;
	public String key;
	public int height;
}
