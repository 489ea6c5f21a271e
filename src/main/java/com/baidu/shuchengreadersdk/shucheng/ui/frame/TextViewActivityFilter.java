/*
 * Matches activities whose type is text_view, for use as an ActivityMatcher; null never matches,
 * and the stored activity plays no part in the check.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.frame;

import com.baidu.shuchengreadersdk.shucheng91.common.ActivityMatcher;
import com.baidu.shuchengreadersdk.shucheng91.common.ActivityStack;

/**
 * 按类型匹配text_view页面
 */
class TextViewActivityFilter implements ActivityMatcher {

	final BaseActivity activity;

	TextViewActivityFilter(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean matches(BaseActivity activity) {
		return activity != null && activity.getActivityType() == ActivityType.text_view;
	}
}
