/*
 * Matches activities whose type is bookshelf, for use as an ActivityMatcher; null never matches,
 * and the stored activity plays no part in the check.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.frame;

import com.baidu.shuchengreadersdk.shucheng91.common.ActivityMatcher;
import com.baidu.shuchengreadersdk.shucheng91.common.ActivityStack;

/**
 * 按类型匹配书架页面
 */
class BookshelfActivityFilter implements ActivityMatcher {

	final BaseActivity activity;

	BookshelfActivityFilter(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean matches(BaseActivity activity) {
		return activity != null && activity.getActivityType() == ActivityType.bookshelf;
	}
}
