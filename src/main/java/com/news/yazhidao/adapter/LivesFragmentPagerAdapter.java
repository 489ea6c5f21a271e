/*
 * Pager adapter that shows one fragment per live category and titles each page with the category
 * name. updateData swaps in a new fragment list: it first removes the old fragments from the
 * FragmentManager, then replaces the category list in place. Every page returns POSITION_NONE, so
 * the ViewPager rebuilds all pages after the change.
 */
package com.news.yazhidao.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import com.news.yazhidao.model.ChannelInfo;

import java.util.ArrayList;

public class LivesFragmentPagerAdapter extends FragmentPagerAdapter {
	private ArrayList<ChannelInfo> liveCategories = new ArrayList<>();
	private ArrayList<Fragment> fragments;
	private FragmentManager fragmentManager;

	public LivesFragmentPagerAdapter(FragmentManager fragmentManager, ArrayList<Fragment> fragments,
			ArrayList<ChannelInfo> liveCategories) {
		super(fragmentManager);
		this.fragmentManager = fragmentManager;
		this.fragments = fragments;
		// Keeps the caller's list, so the empty list from the field initializer is discarded.
		this.liveCategories = liveCategories;
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// With no categories the title is "标题" plus the position, e.g. "标题2". Otherwise there must
		// be a category for every fragment position.
		return liveCategories.size() == 0 ? "标题" + position : liveCategories.get(position).getName();
	}

	@Override
	public int getItemPosition(Object object) {
		// Forces the ViewPager to destroy and re-create every page on notifyDataSetChanged.
		return POSITION_NONE;
	}

	public void updateData(ArrayList<Fragment> fragments, ArrayList<ChannelInfo> liveCategories) {
		if (fragments == null || fragments.size() == 0 || liveCategories == null || liveCategories.size() == 0)
			return;

		if (this.fragments != null) {
			// FragmentPagerAdapter finds existing fragments by a tag built from the item position
			// and reattaches them. Removing the old fragments and running the transaction at once
			// keeps them from standing in for the new fragments at the same positions.
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			for (Fragment fragment : this.fragments) {
				fragmentTransaction.remove(fragment);
			}
			fragmentTransaction.commit();
			fragmentManager.executePendingTransactions();

		}

		this.fragments = fragments;
		// Copied before clearing, because the argument may be the very list held in
		// this.liveCategories; clearing first would leave nothing to add.
		ArrayList<ChannelInfo> newCategories = new ArrayList<>(liveCategories);
		this.liveCategories.clear();
		this.liveCategories.addAll(newCategories);

		notifyDataSetChanged();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return super.instantiateItem(container, position);
	}
}
