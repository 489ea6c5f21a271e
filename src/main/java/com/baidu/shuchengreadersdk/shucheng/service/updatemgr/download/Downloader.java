/*
 * Starts a file download through the shared CNetHttpTransfer engine and routes its events to a
 * DownloadCallback. download wires a fresh MessageHandler with one listener per event kind. All of
 * these listeners share one StringBuilder that starts with the URL and collects redirects. The
 * completion and error listeners call back into resetSleepTime and clearCacheHeaderFields, so
 * transfer state is reset after each task ends.
 */
package com.baidu.shuchengreadersdk.shucheng.service.updatemgr.download;

import android.content.Context;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.shuchengreadersdk.netprotocol.netengine.CNetHttpTransfer;
import com.baidu.shuchengreadersdk.netprotocol.netengine.MessageHandler;

import java.io.File;
import java.util.HashMap;

public class Downloader {
	private int readTimeout = 30000;
	private int connectTimeout = 30000;
	private HashMap<String, Object> headers;
	private int sleepTime = 0;
	
	/**
	 * One background looper serves the whole class; every download's MessageHandler is bound to
	 * it, so listener callbacks run on the download_factory thread rather than on the caller's
	 * thread.
	 */
	private final static Looper looper;
	static {
		HandlerThread t = new HandlerThread("download_factory");
		t.start();
		looper = t.getLooper();
	}

	public HashMap<String, Object> getHeaders() {
		return headers;
	}

	public int getReadTimeout() {
		return readTimeout;
	}

	public int getConnectTimeout() {
		return connectTimeout;
	}

	public int getSleepTime() {
		return sleepTime;
	}

	public void download(String url,String filePath,boolean isInqueue, final DownloadCallback<Integer> callback,
			final int callback_type, Context cxt) {
		final StringBuilder builder = new StringBuilder();

		// A null or empty URL fails fast, before any directory or handler is created.
		if (TextUtils.isEmpty(url)) {
			throw new NullPointerException("URL is null");
		} else {
			builder.append(url);
		}

		File filepath = new File(filePath);
		if (filepath != null) {
			// 文件不存在则创建其父目录
			if (!filepath.exists()) {
				filepath.getParentFile().mkdirs();
			}
		}

		MessageHandler messageHandler = new MessageHandler(looper);
		
		messageHandler.setOnBuildConnectListener(new ConnectListener(this, callback));

		messageHandler.setOnHTTPStatusListener(new HttpStatusListener(this, callback));

		messageHandler.setOnReDirectListener(new RedirectListener(this, builder));

		messageHandler.setOnProcessCompleteListener(new CompleteListener(this, callback, builder));

		messageHandler.setOnProcessErrorListener(new ErrorListener(this, callback));

		messageHandler.setOnProcessUpdateListener(new UpdateProgressListener(this, callback));

		// These values are set on the singleton engine just before the request is handed to it.
		CNetHttpTransfer.getInstance().setSleepTime(getSleepTime());
		CNetHttpTransfer.getInstance().setConnectTimeout(getConnectTimeout());
		CNetHttpTransfer.getInstance().setReadTimeout(getReadTimeout());
		CNetHttpTransfer.getInstance().netGetFile(url, filePath,isInqueue, getHeaders(), messageHandler, cxt);
	}

	final void resetSleepTime() {
		// Zero is written both here and to the engine, so the next transfer starts with no sleep
		// interval.
		sleepTime = 0;
		CNetHttpTransfer.getInstance().setSleepTime(sleepTime);
	}

	final void clearCacheHeaderFields(int taskID){
		CNetHttpTransfer.getInstance().remoreCacheHeaderFields(taskID);
	}
}
