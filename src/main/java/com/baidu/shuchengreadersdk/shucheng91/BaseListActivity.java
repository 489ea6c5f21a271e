/*
 * Base ListActivity that applies power saving. On resume, when the stored mode is save-power, it
 * posts MSG_SAVE_POWER to its handler, listens for battery changes and binds ModeSetService. On
 * pause it undoes those and restores the settings unless another activity is being started. The
 * static startingActivity flag carries that distinction: startActivity sets it, finish and Back
 * set it unless keepAlive is on, and onResume clears it.
 */
package com.baidu.shuchengreadersdk.shucheng91;

import android.app.ListActivity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;
import com.baidu.shuchengreadersdk.shucheng91.util.activity.ActivityTracker;
import com.baidu.shuchengreadersdk.shucheng91.setting.power.SavePower;
import com.baidu.shuchengreadersdk.shucheng91.setting.settingservice.ModeClient;
import com.baidu.shuchengreadersdk.shucheng91.setting.settingservice.ModeService;
import com.baidu.shuchengreadersdk.shucheng91.setting.settingservice.ModeSetService;
import com.nd.android.pandareaderlib.util.ActivityCleaner;

public class BaseListActivity extends ListActivity {
	protected ModeService modeSetCallback = null;

	protected boolean keepAlive = false;
	/**
	 * 是否处于省电模式并绑定了模式设置服务
	 */
	protected boolean modeSetBound = false;
	protected boolean bindingRequested = false;
	protected int pendingAction = 0;

	/**
	 * 设置参数管理类
	 */
	protected ReaderSettings settingManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityTracker.onActivityCreated();
	}

	private BroadcastReceiver screenReceiver = new LowBatteryReceiver(this);

	/**
	 * 定义一个省电模式处理器Handler
	 */
	protected Handler handler = new PowerHandler(this);

	private ServiceConnection serviceConnection = new ServiceConn(this);

	@Override
	protected void onResume() {
		super.onResume();
		// Cleared here so the flag describes only how the current foreground activity is left.
		startingActivity = false;

		/**
		 * 获取省电模式
		 */
		if (settingManager == null) {
			settingManager = ReaderSettings.getInstance();
		}

		if (settingManager.getSavePowerMode() == SavePower.MODE_SAVE_POWER) {
			modeSetBound = true;
			if (!bindingRequested) {
				// When this activity is embedded in a parent group, the parent is used as the
				// intent's context.
				Intent intent = getParent() != null ? new Intent(getParent(), ModeSetService.class)
						: new Intent(this, ModeSetService.class);
				handler.sendEmptyMessage(SavePower.MSG_SAVE_POWER);
				registerReceiver(screenReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
				bindService(intent, serviceConnection, BIND_AUTO_CREATE);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();


		ActivityTracker.onActivityDestroyed(this);
		ActivityCleaner.release(this);

	}

	/**
	 * Static, so it is shared by every instance; a start from any BaseListActivity counts for the
	 * one being paused.
	 */
	protected static boolean startingActivity = false;

	@Override
	public void startActivity(Intent intent) {
		startingActivity = true;
		super.startActivity(intent);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		startingActivity = true;
		super.startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (modeSetBound) {
			unbindService(serviceConnection);
			unregisterReceiver(screenReceiver);
		}

		// Restores only when the activity is left without a start, a finish or Back, for example
		// when another app comes to the front.
		if (modeSetBound && !startingActivity) {
			SavePower.getInstance().restore(this, true, true);
		}
		// Reset every time so the next onResume decides again from the current setting.
		modeSetBound = false;
	}

	/**
	 * 模式设置服务的回调
	 */
	ModeClient modeSetListener = new RemoteCallback(this);


	@Override
	public void finish() {
		// With keepAlive set, finish and Back leave the flag alone, so onPause still restores the
		// settings.
		if (!keepAlive) {
			startingActivity = true;
		}
		super.finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && !keepAlive) {
			startingActivity = true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
