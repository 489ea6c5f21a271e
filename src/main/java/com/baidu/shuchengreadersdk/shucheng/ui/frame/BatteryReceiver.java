/*
 * Reacts to battery broadcasts for a BaseActivity. Below 20 it locks the power-save mode and shows
 * a low-power toast. At 20 or above it clears the activity's mode counter and unlocks and updates
 * the mode, logging any error from that step.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.frame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.common.ToastUtil;
import com.baidu.shuchengreadersdk.shucheng91.setting.power.SavePower;

class BatteryReceiver extends BroadcastReceiver {

	final BaseActivity activity;

	BatteryReceiver(BaseActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// A missing level extra reads as 0, so it takes the low-battery branch.
		int batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
		if (batteryLevel < 20) {
			// Moving mode from 0 to 1 makes the low-battery action and toast run once per
			// low-battery period.
			if (activity.mode == 0) {
				activity.mode++;
				SavePower.getInstance().lockMode();
				ToastUtil.showLongRes(R.string.sc_set_lowPower);
			}
		} else {
			activity.mode = 0;
			try {
				SavePower.getInstance().unlockAndUpdateMode();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
