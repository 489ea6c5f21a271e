/*
 * Passes change and invalidation notices from the inner adapter to the PagerAdapterWrapper, which
 * re-notifies the pager so the wrapped count is read again.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.viewpager;

import android.database.DataSetObserver;

/**
 * Pager中使用的数据集观察器， 代理了一下，目的是为了通知包装的适配器发生了数据的变化，更新view
 */
class PagerDataSetObserver extends DataSetObserver {
	/**
	 * 被包装的Pager适配器
	 */
	final PagerAdapterWrapper adapter;
	/**
	 * 负责滚动的Pager
	 */
	final CycleViewPager pager;

	/**
	 * 构造器，传值
	 */
	PagerDataSetObserver(PagerAdapterWrapper adapter, CycleViewPager pager) {
		this.adapter = adapter;
		this.pager = pager;
	}

	/**
	 * 数据源发生变化时，回调的方法
	 */
	@Override
	public void onChanged() {
		adapter.notifyDataSetChanged();
	}

	/**
	 * 数据源失效时，回调方法
	 */
	@Override
	public void onInvalidated() {
		// Invalidation is handled the same way as a change.
		adapter.notifyDataSetChanged();
	}
}
