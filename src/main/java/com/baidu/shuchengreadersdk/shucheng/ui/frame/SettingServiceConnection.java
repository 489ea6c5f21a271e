/*
 * Links the activity to the setting service. On connect it wraps the binder as the activity's
 * modeService and registers the activity's modeListener as its client. On disconnect it asks the
 * service to stop updates, but only when the activity reports it is the main activity. Errors in
 * either step are logged, not thrown.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.frame;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.baidu.shuchengreadersdk.shucheng91.setting.settingservice.ModeServiceStub;
import com.nd.android.pandareaderlib.util.Logger2;

/**
 * 获取设置接口的连接
 */
class SettingServiceConnection implements ServiceConnection {

	final BaseActivity activity;

	SettingServiceConnection(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		activity.modeService = ModeServiceStub.asInterface(service);
		try {
			activity.modeService.setClient(activity.modeListener);
		} catch (Exception e) {
			Logger2.e(e);
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		try {
			if (activity.isMainActivity()) {
				activity.modeService.stopUpdates();
			}
		} catch (Exception e) {
			Logger2.e(e);
		}
	}
}
