package com.baidu.shuchengreadersdk.wx.pagerlib.adapter;

public interface HorizontalScrollChecker {

    /**
     * Checks whether the content can be scrolled horizontally in the given direction.
     */
    boolean canScrollHorizontally (int direction);
}
