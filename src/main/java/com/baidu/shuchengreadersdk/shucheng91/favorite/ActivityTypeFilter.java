/*
 * Tests whether a BaseActivity is of type ActivityType.text_view; it holds the
 * FavoriteListFragment it was built for.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite;

import com.baidu.shuchengreadersdk.shucheng.ui.frame.ActivityType;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;
import com.baidu.shuchengreadersdk.shucheng91.common.ActivityMatcher;

class ActivityTypeFilter implements ActivityMatcher {

    final FavoriteListFragment owner;

    ActivityTypeFilter(FavoriteListFragment a) {
        owner = a;
    }

    public boolean matches(BaseActivity baseActivity) {
        // Calling equals on the constant means a null activity type yields false instead of
        // throwing.
        return ActivityType.text_view.equals(baseActivity.getActivityType());
    }
}
