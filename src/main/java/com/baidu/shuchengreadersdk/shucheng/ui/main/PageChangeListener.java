package com.baidu.shuchengreadersdk.shucheng.ui.main;

import android.support.v4.view.fb;

/**
 * Installed on the tab strip in setupPager. None of its callbacks take any action.
 */
class PageChangeListener implements fb {
    final MainActivity activity;

    PageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void b(int position) {

    }

    @Override
    public void a(int state) {
    }
}
