/*
 * Matches activities whose type is the bookshelf, so a search of the activity stack can find one.
 * A null activity never matches, so null entries on the stack are skipped.
 */
package com.baidu.shuchengreadersdk.shucheng91.payment;

import com.baidu.shuchengreadersdk.shucheng91.common.ActivityMatcher;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.ActivityType;
import com.baidu.shuchengreadersdk.shucheng91.common.ActivityStack;

class BookshelfActivityFilter implements ActivityMatcher {

    final PurchaseHintActivity purchaseActivity;

    BookshelfActivityFilter(PurchaseHintActivity activity) {
        purchaseActivity = activity;
    }

    @Override
    public boolean matches(BaseActivity activity) {
        return (activity != null && activity.getActivityType() == ActivityType.bookshelf);
    }
}
