/*
 * On each click, opens the web-view search home page from the activity held since construction.
 */
package com.baidu.shuchengreadersdk.shucheng.network;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.baidu.shuchengreadersdk.shucheng.ui.common.CommWebViewActivity;

final class SearchClickListener implements View.OnClickListener {

	final FragmentActivity activity;

	SearchClickListener(FragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		CommWebViewActivity.openSearchHome(activity);
	}
}
