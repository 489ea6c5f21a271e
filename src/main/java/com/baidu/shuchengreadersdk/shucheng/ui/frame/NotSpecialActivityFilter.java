/*
 * Matches any activity whose type is none of eight: info_browser, other, typeface, download_panel,
 * synchro_dialog, synchro_shelf, bookshelf and bookshop. DownloadOpenClickListener uses it in its
 * lookup; the owner reference plays no part in the check.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.frame;

import com.baidu.shuchengreadersdk.shucheng91.common.ActivityMatcher;

import com.baidu.shuchengreadersdk.shucheng91.common.ActivityStack;

/**
 * 排除浏览器、书城等页面的过滤器
 */
class NotSpecialActivityFilter implements ActivityMatcher {

	final DownloadOpenClickListener owner;

	NotSpecialActivityFilter(DownloadOpenClickListener owner) {
		this.owner = owner;
	}

	@Override
	public boolean matches(BaseActivity activity) {
		ActivityType type = activity.getActivityType();
		return !ActivityType.info_browser.equals(type) && !ActivityType.other.equals(type) && !ActivityType.typeface.equals(type)
				&& !ActivityType.download_panel.equals(type) && !ActivityType.synchro_dialog.equals(type) && !ActivityType.synchro_shelf.equals(type) && !ActivityType.bookshelf.equals(type)
				&& !ActivityType.bookshop.equals(type);
	}
}
