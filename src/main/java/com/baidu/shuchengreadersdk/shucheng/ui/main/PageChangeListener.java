/*
 * Registered on the tab strip by MainActivity.setupPager to receive pager scroll, selection and
 * scroll-state callbacks; each of the three callbacks returns without doing anything.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.main;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    PageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
