package com.baidu.shuchengreadersdk.shucheng91.common.view;

import com.baidu.shuchengreadersdk.shucheng91.common.widget.FlowIndicator;

class PagerLayoutCountSource implements FlowIndicator.CircleFlowSource {
    final PagerLayout pager;

    PagerLayoutCountSource(PagerLayout pagerLayout) {
        this.pager = pagerLayout;
    }

    @Override
    public int getCount() {
        return this.pager.getCount();
    }

    @Override
    public boolean isEmpty() {
        // Always reports non-empty, even when the count is zero.
        return false;
    }
}
