/*
 * Click handler for one tab of a PagerSlidingTabStrip. Tapping another tab scrolls the strip to
 * the current tab's view and then switches the pager. Tapping the selected tab notifies the
 * reselection listener, if one is set.
 */
package com.baidu.shuchengreadersdk.wx.pagerlib;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final PagerSlidingTabStrip strip;
    final int position;
    TabClickListener(PagerSlidingTabStrip strip, int position) {
        this.strip = strip;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (strip.pager.getCurrentItem() != position) {
            View currentTab  = strip.tabsContainer.getChildAt(strip.pager.getCurrentItem());
            strip.scrollToChild(currentTab);
            strip.pager.setCurrentItem(position);
        }else if(strip.tabReselectedListener != null){ // 点击被选中了，发出通告
            strip.tabReselectedListener.onTabReselected(position);
        }
    }
}
