/*
 * Presents a looping view of another PagerAdapter. With more than one item it adds a page at each
 * end, the front one showing the last item and the back one the first, and shifts every other
 * position down by one before delegating. It listens to the inner adapter so that inner changes
 * are re-announced to the pager.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.viewpager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * 适配器的包装类
 *
 */
class PagerAdapterWrapper extends PagerAdapter {
    /**
     * 所需要包装的Adapter
     */
    private PagerAdapter adapter;
    final CycleViewPager pager;

    /**
     * 构造方法
     *
     * @param pager 所属的ViewPager
     * @param adapter 传入的Adapter
     */
    public PagerAdapterWrapper(CycleViewPager pager, PagerAdapter adapter) {
        this.pager = pager;
        this.adapter = adapter;
        adapter.registerDataSetObserver(new PagerDataSetObserver(this, pager));
    }

    /**
     * 获取Adapter的数据数目
     *
     * @return 多于一项时在首尾各多出一项，否则与原Adapter相同
     */
    @Override
    public int getCount(){
        // Example: 3 items give 5 pages, while 1 item gives 1 and 0 items give 0.
        return adapter.getCount() > 1 ? adapter.getCount() + 2 : adapter.getCount();
    }

    /**
     * 判断View是否和特定的数据对应
     *
     * @param view 特定的View
     * @param o 数据对象
     *
     * @return 返回判断结果
     */
    @Override
    public boolean isViewFromObject(View view, Object o) {
        return adapter.isViewFromObject(view, o);
    }

    /**
     * 把包装后的位置转换为原Adapter的位置后实例化Item
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With 3 items, wrapped position 0 gives 2, 4 gives 0 and 2 gives 1.
        if (adapter.getCount() > 1) {
            if (position == 0) {
                position = adapter.getCount() - 1;
            } else if (position == adapter.getCount() + 1) {
                position = 0;
            } else {
                position--;
            }
        }
        return adapter.instantiateItem(container, position);
    }

    /**
     * 用于摧毁Item.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Uses the same mapping as instantiateItem, so the inner adapter destroys the position it
        // created for this page.
        if (adapter.getCount() > 1) {
            if (position == 0) {
                position = adapter.getCount() - 1;
            } else if (position == adapter.getCount() + 1) {
                position = 0;
            } else {
                position--;
            }
        }
        adapter.destroyItem(container, position, object);
    }
}
