/*
 * Serializable event pairing an integer type with a URL.
 */
package com.news.sdk.net.bean.adbean;

import java.io.Serializable;

public class Event implements Serializable{
	public int type;// 事件类型
	public String url;
}
