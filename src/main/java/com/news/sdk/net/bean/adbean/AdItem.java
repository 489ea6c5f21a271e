/*
 * News item that also carries an ad space, created empty so it is never null.
 */
package com.news.sdk.net.bean.adbean;

import com.news.sdk.bean.NewsItem;

import java.io.Serializable;

public class AdItem extends NewsItem implements Serializable{
	public Adspace adspace = new Adspace();
}
