/*
 * Adapts a PagerLayout to FlowIndicator's CircleFlowSource, so the indicator draws as many marks
 * as the pager reports pages.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.view;

import com.baidu.shuchengreadersdk.shucheng91.common.widget.FlowIndicator;

class PagerLayoutCountSource implements FlowIndicator.CircleFlowSource {
    final PagerLayout pager;

    PagerLayoutCountSource(PagerLayout pagerLayout) {
        this.pager = pagerLayout;
    }

    @Override
    public int getCount() {
        // The count is read on every call, so it always follows the pager's current page count.
        return this.pager.getCount();
    }

    @Override
    public boolean isReversed() {
        // The pages always run forward.
        return false;
    }
}
