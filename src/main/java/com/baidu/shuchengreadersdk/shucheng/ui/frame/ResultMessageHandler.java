/*
 * Turns each message into an applyPowerState call on the activity. It passes true only when
 * msg.obj is a PauseArgs with serviceBound set, and false for any other or missing object.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.frame;

import android.os.Handler;
import android.os.Message;

class ResultMessageHandler extends Handler {

	final BaseActivity activity;

	ResultMessageHandler(BaseActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		Object obj = msg.obj;
		boolean bound = false;
		if (obj != null && obj instanceof PauseArgs) {
			bound = ((PauseArgs) obj).serviceBound;
		}
		activity.applyPowerState(bound);
	}
}
