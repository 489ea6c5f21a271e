/*
 * Supplies one NewsFragment per channel to a ViewPager, handing each fragment that channel's news
 * list. News is keyed by channel id, not page position. Forcing POSITION_NONE makes the pager
 * rebuild its pages on every data change, and instantiateItem pushes fresh news into reused
 * fragments.
 */
package com.news.sdk.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.news.sdk.bean.NewsItem;
import com.news.sdk.fragment.NewsFragment;
import com.news.sdk.net.bean.ChannelItem;
import com.news.sdk.util.Logger2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewsFragmentPagerAdapter extends FragmentStatePagerAdapter {
	
	/** 导度列表中fragment的总数 **/
	private List<ChannelItem> channels;
	/**
	 * Maps a channel id to the news list cached for it; a missing key gives the fragment null.
	 */
	private HashMap<Integer, ArrayList<NewsItem>> newsByChannel;
	private FragmentManager fragmentManager;
	
	private static final String TAG = "NewsFragmentPagerAdapter";

	/**
	 * The manager is kept so destroyItem can check whether a fragment is still registered before
	 * removing it.
	 */
	public NewsFragmentPagerAdapter(FragmentManager fm, HashMap<Integer, ArrayList<NewsItem>> news,
			ArrayList<ChannelItem> channels) {
		super(fm);
		Logger2.verbose(TAG, "NewsFragmentPagerAdapter");
		fragmentManager = fm;
		this.newsByChannel = news;
		this.channels = channels;
	}

	/**
	 * 设置fragment的总数
	 **/
	@Override
	public int getCount() {
		return this.channels.size();
	}

	/**
	 * 添加新闻Fragment
	 **/
	@Override
	public Fragment getItem(final int position) {
		// If looking up the position throws, the last channel's id is used. For example, with
		// three channels and position 5, the fragment is built for channel index 2.
		int channelId = 0;
		try {
			channelId = this.channels.get(position).getId();
		} catch (Exception e) {
			channelId = this.channels.get(this.channels.size() - 1).getId();
		}
		final NewsFragment fgNews = NewsFragment.newInstance(channelId);
		fgNews.setNewsList(this.newsByChannel.get(channelId));
		return fgNews;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Without channels, the title is the fixed text followed by the position, such as the text
		// then 2 for page 2.
		return channels.size() == 0 ? "标题" + position : this.channels.get(position).getName();
	}
	
	@Override
	public int getItemPosition(Object object) {
		// Reporting every fragment as gone makes notifyDataSetChanged rebuild all pages after
		// channels change.
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		if (channels.size() == 0) {
			position = 0;
		}
		
		// The base class may hand back a fragment it already holds, so the latest news for the
		// channel is pushed into it below.
		final NewsFragment appointItem = (NewsFragment) super.instantiateItem(container, position);
		int channelId = this.channels.get(position).getId();
		ArrayList<NewsItem> news = this.newsByChannel.get(channelId);
		// 更新新闻数据
		if (news != null && news.size() > 0) {
			appointItem.updateNewsList(news);
		}
		return appointItem;
	}

	/**
	 * Replaces the channel list only; the pager still needs notifyDataSetChanged to show the
	 * change.
	 */
	public void setChannels(ArrayList<ChannelItem> channels) {
		this.channels = channels;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		final Fragment fg = (Fragment) object;
		Logger2.verbose(TAG, "destroyItem@@@@@@@@@@@@@@@@@@@" + position);
		// Without a manager nothing is removed, and a fragment the manager no longer lists is
		// skipped instead of being passed to the base class.
		if (fragmentManager == null) {
			return;
		}
		final List<Fragment> fragments = fragmentManager.getFragments();
		if (fragments.contains(fg)) {
			Logger2.verbose(TAG, "destroyItem###############" + position);
			super.destroyItem(container, position, object);
		}
	}
}
