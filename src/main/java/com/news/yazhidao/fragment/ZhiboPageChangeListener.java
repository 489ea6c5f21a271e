package com.news.yazhidao.fragment;

import android.support.v4.view.ViewPager;

/**
 * Keeps the live pager on the channel the user swiped or tapped to.
 */
class ZhiboPageChangeListener implements ViewPager.OnPageChangeListener {
    final ZhiboFragment fragment;

    ZhiboPageChangeListener(ZhiboFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        fragment.viewPager.setCurrentItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
