/*
 * Sits between CycleViewPager and the caller's page listener. Callbacks are forwarded with wrapped
 * positions turned into real adapter positions. When scrolling settles on one of the two padding
 * pages, the pager jumps without animation to the real page that shows the same item, so the loop
 * appears endless. onPageSelected stores the position that the idle handling reads.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.viewpager;

import android.support.v4.view.ViewPager;

class PageChangeWrapper implements ViewPager.OnPageChangeListener {
    /**
     * 页面改变监听器
     */
    private ViewPager.OnPageChangeListener listener;
    /**
     * 所在的页面
     */
    private int position;
    /**
     * 所属的ViewPager
     */
    final CycleViewPager pager;

    /**
     * 页面滑动监听器的包装类构造方法，给类对象及参数赋值
     *
     * @param pager    所属的ViewPager
     * @param listener 页面滑动监听器
     */
    public PageChangeWrapper(CycleViewPager pager, ViewPager.OnPageChangeListener listener) {
        this.pager = pager;
        this.listener = listener;
    }

    /**
     * 当页面滚动的状态改变时回调
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }

        if (state == ViewPager.SCROLL_STATE_IDLE) { // 页面滚动空闲不使用动画
            if (pager.getAdapter().getCount() > 1) {
                // Example with 3 real items (5 wrapped pages): settling on 4, the copy of the
                // first item, jumps to 1; settling on 0, the copy of the last item, jumps to 3.
                if (position == pager.getAdapter().getCount() - 1) {// 设置跳转到第2页
                    pager.setCurrentItem(1, false);
                } else if (position == 0) {// 设置跳转到倒数第2页
                    pager.setCurrentItem(pager.getAdapter().getCount() - 2, false);
                }
            }
        }
    }

    /**
     * 当页面滚动过程中不断的回调方法
     */
    @Override
    public void onPageScrolled(int pos, float posOffset, int posOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(toRealPosition(pos), posOffset, posOffsetPixels);
        }
    }

    /**
     * 当页面滚动结束，页面停下显示时，调用。参数表示当时在哪个页面上
     */
    @Override
    public void onPageSelected(int pos) {
        position = pos;
        if (listener != null) {
            listener.onPageSelected(toRealPosition(pos));
        }
    }

    /**
     * 传入包装后的pos，经过判断和转化后，返回原Adapter中真实的pos值
     *
     * @param position 当前的pos
     *
     * @return 返回转化后的真实pos值
     */
    private int toRealPosition(int position) {
        if (pager.getAdapter() == null) {
            return 0;
        }

        if (pager.getAdapter().getCount() > 1) {
            // getCount here is the wrapped count, so with 5 wrapped pages 0 maps to 2, 4 maps to 0
            // and 2 maps to 1.
            if (position == 0) {
                // 首部多出的一页对应原Adapter的最后一页
                position = pager.getAdapter().getCount() - 3;
            } else if (position == pager.getAdapter().getCount() - 1) {
                //NOTE 循环推送的时候，第一个是最后一页转化为第一页的位置，0（而不是1）
                position = 0;
            } else {
                position--;
            }
        }
        return position;
    }
}
