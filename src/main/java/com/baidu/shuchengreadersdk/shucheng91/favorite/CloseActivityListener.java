/*
 * Click handler that finishes the BookNoteEditListActivity given to it; the clicked view is
 * ignored.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite;

import android.view.View;

/** 点击关闭当前 Activity */
class CloseActivityListener implements View.OnClickListener {
	final BookNoteEditListActivity activity;

	CloseActivityListener(BookNoteEditListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}
}
