package com.baidu.shuchengreadersdk.shucheng.network;

import android.support.v4.view.fb;

/**
 * Every callback is empty, so page changes trigger nothing through this listener.
 */
final class PageChangeListener implements fb {

	@Override
	public void a(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void a(int value) {

	}

	@Override
	public void b(int value) {

	}
}
