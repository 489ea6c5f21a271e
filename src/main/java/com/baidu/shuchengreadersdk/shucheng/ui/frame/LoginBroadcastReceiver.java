/*
 * Listens for "action_login" broadcasts for a BookStoreWebFragment and reloads the fragment's
 * saved URL when the "login" extra is true. Broadcasts carrying only "refresh_user_info" leave the
 * page alone.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.frame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LoginBroadcastReceiver extends BroadcastReceiver {

	final BookStoreWebFragment fragment;

	LoginBroadcastReceiver(BookStoreWebFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("action_login".equals(intent.getAction())) {
			if (intent != null) {
				boolean loginSuccess = intent.getBooleanExtra("login", false);
				if (loginSuccess) {
					fragment.loadUrl(fragment.url);
				}
			}
		}
	}
}
