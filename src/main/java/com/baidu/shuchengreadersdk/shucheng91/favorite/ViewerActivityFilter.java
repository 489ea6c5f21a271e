/*
 * Matches activities whose type is text_view or pdf_viewer. openFavorite uses it with
 * ActivityStack to find an open reader and finish it before opening another book.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite;

import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.ActivityType;
import com.baidu.shuchengreadersdk.shucheng91.common.ActivityMatcher;

/** 匹配文本或 PDF 阅读界面 */
class ViewerActivityFilter implements ActivityMatcher {
	final FavoriteManager owner;

	ViewerActivityFilter(FavoriteManager owner) {
		this.owner = owner;
	}

	@Override
	public boolean matches(BaseActivity activity) {
		// A null entry never matches.
		if (activity == null) {
			return false;
		}
		ActivityType type = activity.getActivityType();
		return type == ActivityType.text_view || type == ActivityType.pdf_viewer;
	}
}
