/*
 * Matcher used with the activity stack to find an open text viewer; it accepts any activity whose
 * type is text_view. The match reads only the activity passed in, not the stored contents
 * activity.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.umd;

import com.baidu.shuchengreadersdk.shucheng.ui.frame.ActivityType;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;
import com.baidu.shuchengreadersdk.shucheng91.common.ActivityMatcher;

class TextViewActivityFilter implements ActivityMatcher {
    final UMDContents activity;

    TextViewActivityFilter(UMDContents unused) {
        this.activity = unused;
    }

    @Override
    public boolean matches(BaseActivity activity) {
        return ActivityType.text_view.equals(activity.getActivityType());
    }
}
