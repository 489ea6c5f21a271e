/*
 * On every message, whatever its what value, refreshes the SavePower state and applies the mode to
 * the activity, on the thread whose looper this handler was created on.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.frame;

import android.os.Handler;
import android.os.Message;

import com.baidu.shuchengreadersdk.shucheng91.setting.power.SavePower;

class PowerSaveHandler extends Handler {

	final BaseActivity activity;

	PowerSaveHandler(BaseActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		SavePower.getInstance().refresh();
		SavePower.getInstance().applyMode(activity);
	}
}
