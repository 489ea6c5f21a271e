/*
 * Reacts to a finished update download by looking for the APK named after the patch's MD5 under
 * filePath. For a direct update, it posts a notification whose tap opens the APK with the package
 * installer. When the file is missing, or a direct-update file is not an APK, it reports result
 * codes 10 and 8 through the UpdateCallback. A single lazily created instance keeps the
 * notification ID counter, so each notification gets a new ID.
 */
package com.baidu.shuchengreadersdk.shucheng.service.updatemgr.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.bean.Patch;
import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.callback.UpdateCallback;

import app.channel.DeviceSdk;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class UpdateNotifier {
	private static UpdateNotifier instance = null;

	private Map<String, Object> params = null;
	private int notificationId;
	private UpdateNotifier() {
		setParams(new HashMap<String, Object>());
		// Incremented before each notification, so the first one posted uses 100001.
		notificationId = 100000;
	}

	public static UpdateNotifier getInstance() {
		if (instance == null) {
			instance = new UpdateNotifier();
		}
		return instance;
	}

	@SuppressWarnings("deprecation")
	public void notifyDownloadComplete(int requestId, Patch patch, String downloadUrl,
			String filePath, UpdateCallback updateCallback) {
		// The expected file is filePath, a separator and md5.apk, which matches how FileUtils
		// names verified downloads.
		String fileNameString = filePath + File.separator
				+ FileUtils.apkFileName(patch.getMd5());
		File file = new File(fileNameString);
		if (FileUtils.fileExists(file)) {
			// An existing file that is not a direct update produces neither a notification nor a
			// callback.
			if (FileUtils.isDirectUpdate(patch)) {
				if (FileUtils.isApkFile(file)) {
					NotificationManager manager = (NotificationManager) ApplicationInit.appContext
							.getSystemService(Context.NOTIFICATION_SERVICE);
					notificationId++;
					int iconID = android.R.drawable.stat_sys_download_done;
					String tickText = Messages.getMessage(114);
					// For app ID bdsc, the notification uses the app's sc_icon drawable and
					// message 121; otherwise it uses the system download-done icon and message
					// 114.
					if ("bdsc".equals(DeviceSdk
							.getAppId(ApplicationInit.appContext))) {
						iconID = ResourceUtil.getDrawableId(ApplicationInit.appContext, "sc_icon");
						tickText = Messages.getMessage(121);
					}
					long when = System.currentTimeMillis();
					@SuppressWarnings("deprecation")
					Notification notification = new Notification(iconID,
							tickText, when);
					// Auto-cancel removes the notification once the user taps it.
					notification.flags = Notification.FLAG_AUTO_CANCEL;
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setDataAndType(Uri.fromFile(file),
							"application/vnd.android.package-archive");
					// Request code 0 with FLAG_UPDATE_CURRENT reuses a matching pending intent and
					// updates it rather than creating another.
					notification.contentIntent = PendingIntent.getActivity(
							ApplicationInit.appContext, 0, intent,
							PendingIntent.FLAG_UPDATE_CURRENT);
					if ("bdsc".equals(DeviceSdk
							.getAppId(ApplicationInit.appContext))) {
					}
					manager.notify(notificationId, notification);
				} else {
					if (updateCallback != null) {
						if (patch != null) {
							updateCallback
									.onUpdateResult(
											requestId,
											10,
											8,
											patch.getVersioncode());
						} else {
							updateCallback.onUpdateResult(requestId, 10, 8,
									-1);
						}
					}
				}
			}
		} else {
			// A missing file is reported with the patch's version code, or with -1 when there is
			// no patch.
			if (updateCallback != null) {
				if (patch != null) {
					updateCallback.onUpdateResult(requestId, 10, 8,
							patch.getVersioncode());
				} else {
					updateCallback.onUpdateResult(requestId, 10, 8, -1);
				}
			}
		}
	}

	/**
	 * Replaces the parameter map; the constructor starts it as an empty HashMap.
	 */
	public void setParams(Map<String, Object> params) {
		this.params = params;
	}
}
