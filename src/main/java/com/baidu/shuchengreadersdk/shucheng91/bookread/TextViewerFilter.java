/*
 * Matches activities whose reported type is text_view. DelayedShowHandler uses it, 500 ms after
 * the eye-strain screen opens, to decide whether the listen panel shows.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread;

import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.ActivityType;
import com.baidu.shuchengreadersdk.shucheng91.common.ActivityMatcher;

class TextViewerFilter implements ActivityMatcher {
    final DelayedShowHandler handler;
    TextViewerFilter(DelayedShowHandler handler) {
        this.handler = handler;
    }
    
    @Override
    public boolean matches(BaseActivity activity) {
        ActivityType type = activity.getActivityType();
        return (activity != null) && (type == ActivityType.text_view);
    }
}
