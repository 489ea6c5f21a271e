/*
 * Handler bound to the reader activity whose handleMessage does nothing, so it drops every message
 * posted to it.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.os.Handler;
import android.os.Message;

class EmptyHandler extends Handler {
	final TextViewerActivity activity;

	EmptyHandler(TextViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
	}
}
