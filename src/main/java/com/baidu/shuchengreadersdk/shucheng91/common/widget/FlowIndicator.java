package com.baidu.shuchengreadersdk.shucheng91.common.widget;

import android.view.View;

/** Shows which page of a paged view is current. */
public interface FlowIndicator {

    /** Where the indicator learns how many pages there are. */
    interface CircleFlowSource {
        int getCount();

        /** True when the pages run from the last to the first. */
        boolean isReversed();
    }

    void onPageSelected(View view, int position);

    void setBounds(int left, int top, int right, int bottom);

    void setGetViewFlowListener(CircleFlowSource source);
}
