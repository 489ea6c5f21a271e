/*
 * Reloads the fragment's web view when a "refresh_tab_webview_by_url" broadcast carries a
 * non-empty "url" that is a prefix of the page currently shown. The reload is posted to the web
 * view, so it runs on that view's thread.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.frame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

class RefreshUrlReceiver extends BroadcastReceiver {

	final BookStoreWebFragment fragment;

	RefreshUrlReceiver(BookStoreWebFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("refresh_tab_webview_by_url".equals(intent.getAction())) {
			String url = intent.getExtras().getString("url");
			if(!TextUtils.isEmpty(url) && fragment.webView.getUrl() != null && fragment.webView.getUrl().startsWith(url)){
				fragment.webView.post(new ReloadWebViewTask(this));
			}
		}
	}
}
