/*
 * Page listener for NewsMainView's pager. When a page is selected, it sends a statistics event
 * labelled with that page's channel id; scroll callbacks are ignored.
 */
package com.news.sdk.view;

import android.support.v4.view.ViewPager;

import com.news.sdk.net.bean.ChannelItem;
import com.news.sdk.util.StatisticsUtil;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final NewsMainView outer;

    PageChangeListener(NewsMainView outer) {
        this.outer = outer;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        outer.viewPager.setCurrentItem(position);
        // Reports nothing when there are no channels. Otherwise position indexes channels
        // directly, so pages must match channels one to one.
        if (outer.channels != null && outer.channels.size() > 0) {
            StatisticsUtil.reportEventWithLabel("channal_show", outer.channels.get(position).getId() + "");
        }
    }
}
