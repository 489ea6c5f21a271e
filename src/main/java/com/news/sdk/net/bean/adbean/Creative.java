/*
 * Serializable creative holding a banner, impression and click URL lists, event and tracking lists
 * and native ads, each created empty so callers can append to them without null checks.
 */
package com.news.sdk.net.bean.adbean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Adspace的data元素中，creative元素中数据属性
 */
public class Creative implements Serializable{
	public Banner banner = new Banner();// bannner元素
	public ArrayList<String> impressionUrls = new ArrayList<String>();
	public ArrayList<String> clickUrls = new ArrayList<String>();
	public String id;
	public String name;// 素材名称
	public int type;// 素材类型
	public ArrayList<Event> events = new ArrayList<Event>();
	public ArrayList<Tracking> trackings = new ArrayList<Tracking>();

	/**
	 * native 元素
	 */
	public ArrayList<Ad_native> nativeAds = new ArrayList<Ad_native>();
}
