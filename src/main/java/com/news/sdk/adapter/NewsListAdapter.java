/*
 * Adapts a list of NewsItems to list rows, mapping each news type to one of seven row view types.
 * It creates or reuses row holders through NewsViewHolderFactory. It binds data, and reports ad
 * impressions, only when the list is idle.
 */
package com.news.sdk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout.RefreshStatus;

import com.news.sdk.bean.NewsItem;
import com.news.sdk.net.bean.adbean.AdItem;
import com.news.sdk.util.AdItemHelper;
import com.news.sdk.view.NewNewsListView;

import java.util.List;

public class NewsListAdapter extends BaseAdapter {

	private Context context;
	private List<NewsItem> items;
	/**
	 * Ad ids passed along with each ad impression report.
	 */
	private List<String> adIds;
	private BGARefreshLayout refreshLayout;
	
	public NewsListAdapter(Context context, List<NewsItem> items, List<String> adIds) {
		this.context = context;
		this.items = items;
		this.adIds = adIds;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.getNewsItem(position);
	}
	
	public NewsItem getNewsItem(int position) {
		// Returns null for a null or empty list instead of indexing it.
		return (items == null || items.size() == 0) ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * item的view类型
	 */
	@Override
	public int getItemViewType(int position) {
		int type;
		
		// Positions past the data, such as extra rows the list adds, fall back to the base
		// adapter's type.
		if (position >= items.size()) {
			type = super.getItemViewType(position);
		} else {
			NewsItem item = items.get(position);
			
			// 0: 无图, 4/5: 单图, 6: 两图, 7: 三图, 30/31: 广告
			switch (item.getType()) {
			case 0:
				type = 0;
				break;

			case 4:
				type = 1;
				break;

			case 5:
				type = 2;
				break;

			case 6:
				type = 3;
				break;

			case 7:
				type = 4;
				break;
				
			case 30:
				type = 5;
				break;

			case 31:
				type = 6;
				break;

			default:
				type = super.getItemViewType(position);
				break;
			}
		}
		
		return type;
	}

	@Override
	public int getViewTypeCount() {
		// Must stay at 7 to cover the types 0 to 6 returned by getItemViewType.
		return 7;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final NewsItem item = items.get(position);
		BaseNewsViewHolder vh;
		final int itemType = item.getType();
	
		// A new row gets its layout and holder from the factory, and a recycled row reuses the
		// holder in its tag.
		if (convertView == null) {
			convertView = NewsViewHolderFactory.getInstance(context).createItemView(item);
			vh = NewsViewHolderFactory.getInstance(context).createViewHolder(item, convertView);
			convertView.setTag(vh);
		} else {
			vh = NewsViewHolderFactory.getInstance(context).getViewHolder(item, convertView);
		}
		
		// Binding is skipped while the list reports loading, while no refresh layout is set, or
		// while a refresh is in progress, so the row keeps its earlier content.
		if (!((NewNewsListView) parent).loading && refreshLayout != null && refreshLayout.getCurrentRefreshStatus() == RefreshStatus.IDLE) {
			vh.bindItem(item, itemType);
			switch(itemType) {
				case 30:
				case 31:
					// Only items of the ad types that really are AdItems report an impression,
					// with a count of 1 for each bind.
					if (item instanceof AdItem) {
						final AdItem adItem = (AdItem) item;
						AdItemHelper.getInstance().reportImpressions(adItem, adIds, 1);
					}
					break;
			}
		}
		
		return convertView;
	}
	
	public void setRefreshLayout(BGARefreshLayout refreshLayout) {
		this.refreshLayout = refreshLayout;
	}

	public void addItem(NewsItem item) {
		items.add(item);
	}

	public void addItems(List<NewsItem> item) {
		// New items are inserted at the front, ahead of the existing ones.
		items.addAll(0, item);
	}
}
