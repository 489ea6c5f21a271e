package com.baidu.shuchengreadersdk.wx.pagerlib.adapter;

import android.support.v4.view.by;

public abstract class IconPagerAdapter extends by {
    /**
     * Get icon representing the page at {@code index} in the adapter.
     */
    public abstract int getPageIconResId(int index);
}
