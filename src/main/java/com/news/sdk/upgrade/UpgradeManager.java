/*
 * Singleton entry point for checking app updates, either silently or with a dialog. Both check
 * methods store the context and a silent flag in static fields, then pass shared callback, success
 * and error listeners to the network layer; checkUpdateWithDialog also builds and shows an
 * UpgradeDialog at once. The UI-thread helpers cast the stored context, so it must be an Activity
 * when they are called.
 */
package com.news.sdk.upgrade;

import android.app.Activity;
import android.content.Context;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.news.sdk.R;
import com.news.sdk.bean.AppUpItem;
import com.news.sdk.net.NetInterfaceManager;

public class UpgradeManager {
	//下载后直接安装
	public static final int MODE_CHECK = 0;
	//下载后弹窗确认安装
	public static final int MODE_DIALOG = 1;
	//无网络时提示，下载后直接安装
	public static final int MODE_FORCE = 2;
	
	/**
	 * Static and overwritten by each check call, so the most recent call decides the silent
	 * behaviour seen by the listeners.
	 */
	static boolean isSilent = true;
	
	static Context context;
	
	private static UpgradeManager instance = null;
	UpgradeDialog dialog;
	
	private UpgradeCallBack callback = new UpgradeCallBackImpl(this);
	private Listener<AppUpItem> successListener = new UpgradeSuccessListener(this);
	private ErrorListener errorListener = new UpgradeErrorListener(this);
	
	public static UpgradeManager getInstance() {
		if (instance == null) {
			instance = new UpgradeManager();
		}
		
		return instance;
	}
	
	/**
	 * 后台静默升级
	 */
	public void checkUpdateSilently(Context appCtx) {
		this.context = appCtx;
		this.isSilent = true;
		NetInterfaceManager.getInstance().checkAppUpdate(this.callback, this.successListener, this.errorListener);
	}
	
	/**
	 * 提供给app弹窗升级的接口
	 */
	public void checkUpdateWithDialog(Context appCtx) {
		this.context = appCtx;
		this.isSilent = false;
		
		NetInterfaceManager.getInstance().checkAppUpdate(this.callback, this.successListener, this.errorListener);
		dialog = new UpgradeDialog(context);
		dialog.setTitle(R.string.upgrade_dialog_title);
		dialog.build().show();
	}

	final void showDialogOnUiThread() {
		Activity activity = (Activity) context;
		activity.runOnUiThread(new ShowDialogRunnable(this));
	}

	final void dismissDialogOnUiThread() {
		Activity activity = (Activity) context;
		activity.runOnUiThread(new DismissDialogRunnable(this));
	}
	
	/**
	 * 本地已下载的安装包版本是否不低于服务器版本
	 * @param item
	 * @return
	 */
	boolean isUpgradeNeeded(AppUpItem item) {
		// With server code 12, a local APK of this app with code 12 or 13 gives true, code 11
		// gives false, and no matching APK (code 0) gives false.
		int versionCode = UpgradeUtils.getDownloadedVersionCode();
		
		return versionCode != 0 && item.getCode() <= versionCode;
	}
}
