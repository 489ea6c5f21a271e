/*
 * Builds ZhiboFragment's live pager. It creates one LiveListFragment per channel, passing the
 * channel's name and rank name as arguments, wraps them in an adapter and attaches it to the view
 * pager and tab layout. Partner login starts only after this setup.
 */
package com.news.yazhidao.fragment;

import android.os.Bundle;

import com.news.yazhidao.adapter.LivesFragmentPagerAdapter;

class ZhiboPagerSetupTask implements Runnable {
    final ZhiboFragment fragment;

    ZhiboPagerSetupTask(ZhiboFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.buildChannels();
        // Cleared first, so running the task again rebuilds the list instead of appending
        // duplicate pages.
        fragment.fragments.clear();
        int size = fragment.channels.size();
        for (int i = 0; i < size; i++) {
            Bundle bundle = new Bundle();
            bundle.putString("name", fragment.channels.get(i).getName());
            bundle.putString("rank_name", fragment.channels.get(i).getRankName());
            LiveListFragment fg = new LiveListFragment();
            fg.setArguments(bundle);
            fragment.fragments.add(fg);
        }
        LivesFragmentPagerAdapter ad = new LivesFragmentPagerAdapter(fragment.getChildFragmentManager(), fragment.fragments, fragment.channels);
        // Keeps up to five pages on each side of the current one alive instead of recreating them.
        fragment.viewPager.setOffscreenPageLimit(5);
        fragment.viewPager.setAdapter(ad);
        fragment.viewPager.addOnPageChangeListener(fragment.pageChangeListener);
        // Bound after the adapter is set so the tabs can read its pages.
        fragment.tabLayout.setViewPager(fragment.viewPager);
        fragment.initLogin();
    }
}
