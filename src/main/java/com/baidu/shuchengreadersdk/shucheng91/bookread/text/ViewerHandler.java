/*
 * Reports a parse failure from the viewer and closes it.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.os.Handler;
import android.os.Message;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.common.ToastUtil;

class ViewerHandler extends Handler {
	
	final ViewerActivity activity;
	
	ViewerHandler(ViewerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(android.os.Message msg) {
		switch (msg.what) {
		// Codes -2 and -3 show the same parse-failure toast.
		case -2:
			ToastUtil.showLongRes(R.string.sc_file_parser_fail);
			break;

		case -3:
			ToastUtil.showLongRes(R.string.sc_file_parser_fail);
			break;
		}
		// Runs for any message code, not only -2 and -3, so each message ends the viewer.
		this.activity.dismissLoading();
		this.activity.finish();
	}
};
