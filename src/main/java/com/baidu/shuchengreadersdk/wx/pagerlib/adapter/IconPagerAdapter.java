package com.baidu.shuchengreadersdk.wx.pagerlib.adapter;

import android.support.v4.view.PagerAdapter;

public abstract class IconPagerAdapter extends PagerAdapter {
    /**
     * Get icon representing the page at {@code index} in the adapter.
     */
    public abstract int getPageIconResId(int index);
}
