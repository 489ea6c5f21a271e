/*
 * Base for news list row holders, which keep a row's views and fill them from a NewsItem.
 */
package com.news.sdk.adapter;

import android.content.Context;
import android.view.View;

import com.news.sdk.bean.NewsItem;

/**
 * 视图抽象基类
 */
public abstract class BaseNewsViewHolder {
	protected Context context;
	protected View view;
	
	/**
	 * The default returns null and binds nothing; subclasses override this to find their views and
	 * return themselves.
	 */
	public BaseNewsViewHolder init(Context context, View view, int itemType) {
		return null;
	}
	
	public void bindItem(NewsItem newsItem, int itemType) {
		
	}
}
