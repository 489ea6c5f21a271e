/*
 * Runs as a bound Android service that keeps a list of download records, loaded from storage by
 * DownloadCancelHelper, and starts their transfers through the shared CNetHttpTransfer instance.
 * Each transfer writes to the record's path plus ".temp". The id returned by netGetFile is stored
 * on the record with setCount and mapped in the static tasksById table. Records are picked by
 * comparing getSize() with a state number in getNextTask. Clients reach the service through the
 * DownloadServiceStub binder, and the single IDownloadCallback in listener receives retry and
 * pause notices.
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.netprotocol.netengine.CNetHttpTransfer;
import com.baidu.shuchengreadersdk.netprotocol.netengine.MessageHandler;
import com.baidu.shuchengreadersdk.shucheng.ui.common.ToastUtil;
import com.baidu.shuchengreadersdk.shucheng91.bookread.ndb.download.DownloadCancelHelper;
import com.nd.android.pandareaderlib.util.Logger2;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class DownloadManagerService extends Service {
	@SuppressLint("UseSparseArrays")
	static HashMap<Integer, DownloadData> tasksById = new HashMap<Integer, DownloadData>();
	/**
	 * Loaded in onCreate and never null after it; onDestroy sets it to null only when it held
	 * entries.
	 */
	ArrayList<DownloadData> downloadList;
	/**
	 * Set to 2 before startTask cancels another transfer and to 3 before onDestroy cancels one; it
	 * stays -1 until a cancel happens.
	 */
	int cancelReason = -1;

	MessageHandler messageHandler = new MessageHandler();

	/**
	 * Client callback; onUnbind clears it, and each call on it here is guarded by a null check and
	 * catches any exception.
	 */
	IDownloadCallback listener;
	/**
	 * Error code of the last toast shown, so the same code arriving twice in a row shows its toast
	 * only once.
	 */
	private int lastErrorCode = -1;

	@Override
	public void onCreate() {
		Logger2.logCall();
		// These settings are set on the singleton, so they apply to every transfer it runs, not
		// only to those started here.
		CNetHttpTransfer.getInstance().setMaxDownPoint(1000);
		CNetHttpTransfer.getInstance().setSleepTime(0L);
		CNetHttpTransfer.getInstance().setCacheHeaderFields(true);
		downloadList = DownloadCancelHelper.loadDownloadList(ApplicationInit.appContext);

		if (downloadList == null) {
			downloadList = new ArrayList<DownloadData>();
		}

		// Loaded records without a path get one from createFilePath, so later netGetFile calls
		// always have a target file.
		for (int i = 0; i < downloadList.size(); i++) {
			if (TextUtils.isEmpty(downloadList.get(i).getPath())) {
				String path = downloadList.get(i).createFilePath();
				downloadList.get(i).setPath(path);
			}
		}

		// Each listener is built with this service, and messageHandler is the one handler passed
		// to every netGetFile and netCancelTransfer call here.
		messageHandler.setOnBuildConnectListener(new BuildConnectListener(this));
		messageHandler.setOnHTTPStatusListener(new HttpStatusListener(this));
		messageHandler.setOnReDirectListener(new RedirectListener(this));
		messageHandler.setOnProcessCompleteListener(new ProcessCompleteListener(this));
		messageHandler.setOnProcessUpdateListener(new ProcessUpdateListener(this));
		messageHandler.setOnProcessErrorListener(new ProcessErrorListener(this));
		messageHandler.setOnProcessCancelListener(new ProcessCancelListener(this));
		messageHandler.setOnSpeedListener(new SpeedListener(this));

		for (DownloadData downloadData : downloadList) {
			if (downloadData == null)
				continue;

			// On every service start, each record whose getSize() is not 1 gets setOffset(1) and
			// is saved again.
			if (downloadData.getSize() != 1) {
				downloadData.setOffset(1);
				DownloadCancelHelper.saveDownloadData(ApplicationInit.appContext, downloadData);
			}
		}

	}

	/**
	 * Cancels the notification keyed by getAuthor(), saves the record with setOffset(5) and tells
	 * the client through onRetry. For any reason other than -7, a toast names getCoverUrl() and
	 * the next record whose getSize() is 3 is started, so one failure does not stall the others.
	 */
	final void onDownloadError(DownloadData downloadData, int reason, int errorCode) {
		if (downloadData != null) {
			DownloadNotifier.getInstance().cancelNotification(downloadData.getAuthor());

			Logger2.debug("Error download url=" + downloadData.getMimeType());

			downloadData.setOffset(5);
			DownloadCancelHelper.saveDownloadData(ApplicationInit.appContext, downloadData);

			if (null != this.listener) {
				try {
					listener.onRetry(downloadData.getOffset(), downloadData.getAuthor());
				} catch (Exception e) {
					Logger2.error(e);
				}
			}

			// not enough storage space left
			if (reason == -7) {
				if (lastErrorCode != errorCode) {
					lastErrorCode = errorCode;
					// The storage toast text depends on whether PathUtil reports that the sdcard
					// is in use.
					if (PathUtil.isUsingSdcard()) {
						ToastUtil.showShortRes(R.string.sc_space_insufficient_sdcard);
					} else {
						ToastUtil.showShortRes(R.string.sc_space_insufficient_mem);
					}
				}
			} else {
				if (lastErrorCode != errorCode) {
					lastErrorCode = errorCode;
					ToastUtil.showShort(downloadData.getCoverUrl() + ":"
							+ DownloadManagerService.this.getText(R.string.sc_toast_msg_download_index_fail));
				}
				// Storage failures do not start the next queued record; every other failure does.
				startQueuedTask(ApplicationInit.appContext, listener, downloadList, messageHandler);
			}
		}
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
	}

	/**
	 * Starts the first record in list order whose getSize() equals 3, marks it with setOffset(4)
	 * and stores the transfer id on it and in tasksById. If no record matches, nothing happens.
	 */
	final void startQueuedTask(Context context, IDownloadCallback listener, ArrayList<DownloadData> downloadList,
			MessageHandler messageHandler) {
		DownloadData downloadData = getNextTask(3, downloadList);
		if (downloadData != null) {
			CNetHttpTransfer.getInstance().setSleepTime(0L);
			int taskId = CNetHttpTransfer.getInstance().netGetFile(downloadData.getMimeType(),
					downloadData.getPath() + ".temp", false, null, messageHandler, context);
			downloadData.setOffset(4);
			downloadData.setCount(taskId);
			// The key is read back through getCount() right after setCount(taskId), so it equals
			// the transfer id.
			tasksById.put(downloadData.getCount(), downloadData);
		}
	}

	/**
	 * The record is only marked with setOffset(3) when queuedTask is true, hasPendingSpecialTask
	 * finds a record, and this record itself has getOffset() 13 and getErrorCode() 1. Otherwise it
	 * gets setOffset(4). If a record whose getSize() is 0 exists, that transfer is cancelled with
	 * cancelReason 2 and this record is not started in this call; if none exists, this record
	 * starts at once. For example, with queuedTask false the first test is already true, so the
	 * start-or-cancel path is always taken.
	 */
	final void startTask(Context context, IDownloadCallback listener, ArrayList<DownloadData> downloadList,
			MessageHandler messageHandler, DownloadData downloadData, boolean queuedTask) {
		if (downloadData != null) {
			Logger2.debug("startTask where type=" + downloadData.getOffset() + "" + downloadData.getAuthor());
			if (!queuedTask || !hasPendingSpecialTask() || downloadData.getOffset() != 13
					|| downloadData.getErrorCode() != 1) {
				DownloadData downloadDat0 = getNextTask(0, downloadList);
				downloadData.setOffset(4);
				if (downloadDat0 != null) {
					cancelReason = 2;
					CNetHttpTransfer.getInstance().netCancelTransfer(downloadDat0.getCount(), messageHandler);
				} else {
					// The path is filled in lazily, in the same way onCreate does for loaded
					// records.
					if (TextUtils.isEmpty(downloadData.getPath())) {
						String path = downloadData.createFilePath();
						downloadData.setPath(path);
					}
					CNetHttpTransfer.getInstance().setSleepTime(0L);
					int taskId = CNetHttpTransfer.getInstance().netGetFile(downloadData.getMimeType(),
							downloadData.getPath() + ".temp", false, null, messageHandler, context);
					downloadData.setCount(taskId);
					tasksById.put(downloadData.getCount(), downloadData);
					Logger2.debug("startTask path=" + downloadData.getPath() + ".temp");
					Logger2.debug("url=" + downloadData.getMimeType());
				}
			} else {
				downloadData.setOffset(3);
			}
		}
	}

	/**
	 * Service Stub implement
	 */
	Stub binder = new DownloadServiceStub(this);

	@Override
	public IBinder onBind(Intent intent) {
		Logger2.logCall();
		// Every bind returns the same stub instance.
		return binder;
	}

	@Override
	public void onRebind(Intent intent) {
		Logger2.logCall();
	}

	@Override
	public boolean onUnbind(Intent intent) {
		Logger2.logCall();
		// Clearing listener stops retry and pause notices once the client has unbound.
		if (null != listener) {
			listener = null;
			return false;
		}
		return false;// true to call onRebind() next time it's bound.
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// The status is read once before either branch, so a record takes at most one of them. At
		// 0 or 4 its transfer is cancelled with cancelReason 3 and it is saved with setOffset(1).
		// At 3 it is set to 1, its record is updated with an empty string and saved, and the
		// client gets onPause.
		for (DownloadData downloadData : downloadList) {
			if (downloadData != null) {
				int status = downloadData.getSize();
				if (status == 0 || status == 4) {
					cancelReason = 3;
					CNetHttpTransfer.getInstance().netCancelTransfer(downloadData.getCount(), messageHandler);
					downloadData.setOffset(1);
					DownloadCancelHelper.saveDownloadData(ApplicationInit.appContext, downloadData);
				}

				if (status == 3) {
					downloadData.setOffset(1);
					DownloadCancelHelper.updateDownloadRecord(ApplicationInit.appContext, downloadData.getOffset(),
							downloadData.getAuthor(), "");
					DownloadCancelHelper.saveDownloadData(ApplicationInit.appContext, downloadData);
					if (null != listener) {
						try {
							listener.onPause(downloadData.getOffset(), downloadData.getAuthor());
						} catch (Exception e) {
							Logger2.error(e);
						}
					}
				}
			}
		}
		// Header caching was turned on in onCreate, so the cached fields are dropped together with
		// the service.
		CNetHttpTransfer.getInstance().clearCacheHeaderFields();
		if (downloadList != null && downloadList.size() > 0) {
			downloadList.clear();
			downloadList = null;
		}
		// Clearing the static map keeps transfer ids from this instance out of the next service
		// instance.
		tasksById.clear();

	}

	/**
	 * Linear search for the first record whose getAuthor() equals key. Null entries are skipped,
	 * and the result is null when the list is null or nothing matches.
	 */
	DownloadData getTask(String key, ArrayList<DownloadData> downloadList) {
		if (downloadList != null) {
			for (DownloadData downloadData : downloadList) {
				if (downloadData != null) {
					if (downloadData.getAuthor().equals(key)) {
						return downloadData;
					}
				}
			}
		}
		return null;
	}

	/**
	 * True when any record has getOffset() 13 and getErrorCode() 1 and a getSize() other than 1, 2
	 * or 5. It scans the field, not a parameter.
	 */
	private boolean hasPendingSpecialTask() {
		if (downloadList != null) {
			for (DownloadData downloadData : downloadList) {
				if (downloadData != null) {
					if (downloadData.getOffset() == 13 && downloadData.getErrorCode() == 1
							&& downloadData.getSize() != 1 && downloadData.getSize() != 2
							&& downloadData.getSize() != 5) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Returns the first record in list order whose getSize() equals state, or null. When several
	 * records match, list order decides which one is picked.
	 */
	DownloadData getNextTask(int state, ArrayList<DownloadData> downloadList) {
		if (downloadList != null) {
			for (DownloadData downloadData : downloadList) {
				if (downloadData != null) {
					if (downloadData.getSize() == state) {
						return downloadData;
					}
				}
			}
		}
		return null;
	}

}
