/*
 * Implements ModeClient by posting SavePower.MSG_REFRESH to the activity's handler on each
 * update(). The refresh therefore runs on that handler's thread rather than the caller's, and no
 * binder is provided.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.frame;

import android.os.IBinder;
import android.os.RemoteException;

import com.baidu.shuchengreadersdk.shucheng91.setting.power.SavePower;
import com.baidu.shuchengreadersdk.shucheng91.setting.settingservice.ModeClient;

class SavePowerCallbackStub implements ModeClient {

	final BaseActivity activity;

	SavePowerCallbackStub(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public IBinder asBinder() {
		return null;
	}

	@Override
	public void update() throws RemoteException {
		activity.handler.sendEmptyMessage(SavePower.MSG_REFRESH);
	}
}
