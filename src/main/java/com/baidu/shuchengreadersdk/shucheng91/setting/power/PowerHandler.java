/*
 * Runs brightness changes posted to SavePower's handler: what 1120 goes to applyBrightness and
 * 1130 to setBrightness, with the activity in obj and the level in arg1.
 */
package com.baidu.shuchengreadersdk.shucheng91.setting.power;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

final class PowerHandler extends Handler {
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 1120 && msg.obj != null && msg.obj instanceof Activity) {
			SavePower.applyBrightness((Activity) msg.obj, msg.arg1);
		} else if (msg.what == 1130 && msg.obj != null
				&& msg.obj instanceof Activity) {
			SavePower.setBrightness((Activity) msg.obj, msg.arg1);
		}
	}
}
