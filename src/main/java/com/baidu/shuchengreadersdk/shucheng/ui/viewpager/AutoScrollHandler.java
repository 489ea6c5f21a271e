/*
 * Each message moves the CycleViewPager one page forward and posts the next message intervalMs
 * later; a pager with one page or none stops auto-scroll instead.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.viewpager;

import android.os.Handler;
import android.os.Message;

/**
 * 自动连播器
 *
 */
class AutoScrollHandler extends Handler {
	/**
	 * 所在的ViewPager
	 */
	final CycleViewPager pager;

	/**
	 * 构造器设置参数
	 * 
	 */
	AutoScrollHandler(CycleViewPager pager) {
		this.pager = pager;
	}

	/**
	 * 处理消息
	 */
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		// Skipped while a finger is down; the pager re-posts on release.
		if (pager.autoScrolling && !pager.touchHeld) {
			if (pager.getAdapter().getCount() > 1) {
				pager.setCurrentItem(pager.getCurrentItem() + 1);
				sendEmptyMessageDelayed(0, pager.intervalMs);
			} else {
				pager.stopAutoScroll();
			}
		}
	}
}
