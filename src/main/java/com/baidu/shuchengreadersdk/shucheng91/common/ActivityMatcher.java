/*
 * Predicate that ActivityStack.find and contains take to pick out a BaseActivity.
 */
package com.baidu.shuchengreadersdk.shucheng91.common;

import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;

/**
 * Activity匹配类
 */
public interface ActivityMatcher {
	public boolean matches(BaseActivity activity);
}
