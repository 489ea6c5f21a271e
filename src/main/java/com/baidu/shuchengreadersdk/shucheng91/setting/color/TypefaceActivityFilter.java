/*
 * Matches an activity on the stack when its type is the typeface type, so TypefaceConfig can find
 * the typeface screen after a failed load.
 */
package com.baidu.shuchengreadersdk.shucheng91.setting.color;

import com.baidu.shuchengreadersdk.shucheng.ui.frame.ActivityType;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;
import com.baidu.shuchengreadersdk.shucheng91.common.ActivityMatcher;

final class TypefaceActivityFilter implements ActivityMatcher {
	@Override
	public boolean matches(BaseActivity activity) {
		ActivityType type = activity.getActivityType();
		// Calling equals on the constant means a null type simply does not match.
		return ActivityType.typeface.equals(type);
	}
}
