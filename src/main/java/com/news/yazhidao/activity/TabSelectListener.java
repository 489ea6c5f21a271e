/*
 * Connects the bottom tab bar to HomeActivity: each tap switches the visible fragment and then
 * logs the matching event.
 */
package com.news.yazhidao.activity;

import com.flyco.tablayout.listener.OnTabSelectListener;

class TabSelectListener implements OnTabSelectListener {
    final com.news.yazhidao.activity.HomeActivity activity;

    TabSelectListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelect(int position) {
        // The bar reports zero-based positions and HomeActivity uses one-based ids, so position 2
        // becomes TAB_LIVE (3).
        int tabId = position + 1;
        activity.selectTab(tabId);
        activity.reportTabEvent(tabId);
    }

    @Override
    public void onTabReselect(int position) {

    }
}
