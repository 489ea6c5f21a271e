/*
 * A page change listener whose three callbacks do nothing; the main view's tab strip is given it.
 */
package com.baidu.shuchengreadersdk.shucheng.network;

import android.support.v4.view.ViewPager;

final class PageChangeListener implements ViewPager.OnPageChangeListener {

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageScrollStateChanged(int value) {

	}

	@Override
	public void onPageSelected(int value) {

	}
}
