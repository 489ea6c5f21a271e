/*
 * Inflates the layout for each news type and builds the holder for a row. It reuses the holder
 * stored in a recycled row's tag. One shared instance is rebuilt whenever a different context asks
 * for it.
 */
package com.news.sdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.news.sdk.R;
import com.news.sdk.bean.NewsItem;

/**
 * A single shared instance. The context from the latest call is kept and used to inflate later
 * rows.
 */
public class NewsViewHolderFactory {

	private Context context;
	private LayoutInflater inflater;
	private static NewsViewHolderFactory instance;
	
	private NewsViewHolderFactory(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(this.context);
	}
	
	public static NewsViewHolderFactory getInstance(Context context) {
		// Compares contexts by reference, so any other context object, even for the same screen,
		// creates a new factory and inflater.
		if (instance == null || instance.context != context) {
			instance = new NewsViewHolderFactory(context);
		}
		
		return instance;
	}
	
	public View createItemView(NewsItem newsItem) {
		View view;
		final int itemType = newsItem.getType();
		// Types 4 and 30 use the big single-picture layout, while 5, 31 and any unknown type use
		// the small one.
		switch(itemType) {
		case 0:
			view = inflater.inflate(R.layout.news_item_no_picture, null);
			break;
			
		case 4:
		    view = inflater.inflate(R.layout.news_item_picture_one_big, null);
			break;
			
		case 5:
		    view = inflater.inflate(R.layout.news_item_picture_one_small, null);
			break;
			
		case 6:
		    view = inflater.inflate(R.layout.news_item_picture_two, null);
			break;
			
		case 7:
		    view = inflater.inflate(R.layout.news_item_picture_three, null);
			break;
			
		case 30:
		    view = inflater.inflate(R.layout.news_item_picture_one_big, null);
			break;

		case 31:
		    view = inflater.inflate(R.layout.news_item_picture_one_small, null);
			break;

		default:
		    view = inflater.inflate(R.layout.news_item_picture_one_small, null);
			break;
		}
		
		return view;
	}
	
	public BaseNewsViewHolder createViewHolder(NewsItem newsItem, View newsView) {
		final int itemType = newsItem.getType();
		// Every type gets the same holder class, initialised for the item's type.
		BaseNewsViewHolder vh = new NewsOnePicViewHolder();
		vh.init(context, newsView, itemType);
		newsView.setTag(vh);
		return vh;
	}
	
	/**
	 * Each branch returns the holder from the row's tag, so the result does not depend on the news
	 * type.
	 */
	public BaseNewsViewHolder getViewHolder(NewsItem newsItem, View newsView) {
		final int newsType = newsItem.getType();
		BaseNewsViewHolder vh;
		switch (newsType) {
		case 0:
			vh = (NewsOnePicViewHolder) newsView.getTag();
			break;

		case 4:
			vh = (NewsOnePicViewHolder) newsView.getTag();
			break;
			
		case 5:
			vh = (NewsOnePicViewHolder) newsView.getTag();
			break;
			
		case 6:
			vh = (NewsOnePicViewHolder) newsView.getTag();
			break;
			
		case 7:
			vh = (NewsOnePicViewHolder) newsView.getTag();
			break;
			
		case 30:
			vh = (NewsOnePicViewHolder) newsView.getTag();
			break;

		case 31:
			vh = (NewsOnePicViewHolder) newsView.getTag();
			break;

		default:
			vh = (NewsOnePicViewHolder) newsView.getTag();
			break;
		}
		
		return vh;
	}
}
