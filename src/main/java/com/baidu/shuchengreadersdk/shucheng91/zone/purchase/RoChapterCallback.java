/*
 * Handles the login prompt raised by dispatchMessage for code 10002: on success it calls
 * releaseLoader on an ROChapterActivity; if the user does not log in, it runs the base handling
 * and then finishes the activity.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.purchase;

import android.app.Activity;

import com.baidu.shuchengreadersdk.shucheng91.zone.account.LoginCallback;
import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.ROChapterActivity;

final class RoChapterCallback extends LoginCallback {
	final Activity activity;
	RoChapterCallback(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onLoggedIn() {
		if (activity instanceof ROChapterActivity) {
			((ROChapterActivity) activity).releaseLoader();
		}
	}

	@Override
	public void onNotLoggedIn() {
		super.onNotLoggedIn();
		activity.finish();
	}
}
