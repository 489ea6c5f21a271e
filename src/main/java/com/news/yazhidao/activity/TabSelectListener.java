package com.news.yazhidao.activity;

import com.flyco.tablayout.a.b_2;

class TabSelectListener implements b_2 {
    final com.news.yazhidao.activity.HomeActivity activity;

    TabSelectListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int position) {
        // position is zero-based while HomeActivity ids start at 1, so index 0 becomes TAB_NEWS.
        int tabId = position + 1;
        activity.selectTab(tabId);
        activity.reportTabEvent(tabId);
    }

    @Override
    public void b(int position) {

    }
}
