/*
 * Process-wide downloader for upgrade APKs that queues jobs on one single-thread executor, so
 * downloads and APK deletions run one at a time off the calling thread. The three public entry
 * points differ only in the mode handed to DownloadTask and in how they react to a missing
 * network: two skip silently, downloadWithPrompt shows a toast. downloadFile removes any old copy,
 * streams the URL over HttpURLConnection into external storage and returns the saved path, or null
 * on any failure.
 */
package com.news.sdk.upgrade;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.news.sdk.R;
import com.news.sdk.bean.AppUpItem;
import com.news.sdk.util.FileUtil;
import com.news.sdk.util.Logger2;
import com.news.sdk.util.NetworkStateManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UpgradeDownloader {
	private static final String TAG = "UpgradeDownloader";
	private static UpgradeDownloader instance = null;
	
	private ExecutorService executor = Executors.newSingleThreadExecutor();
	
	
	/**
	 * Created on first call and reused afterwards.
	 */
	public static UpgradeDownloader getInstance() {
		if (null == instance) {
			instance = new UpgradeDownloader();
		}
		return instance;
	}
	

	/**
	 * 下载完成后弹窗确认安装
	 */
	public void downloadInBackground(final Context context ,final AppUpItem appUpItem) {
		if(NetworkStateManager.getInstance().isNetworkAvailable(context)) {
			startDownload(context, appUpItem, UpgradeManager.MODE_DIALOG);
		}
	}
	
	/**
	 * 直接下载安装
	 */
	public void downloadAndInstall(final Context context ,final AppUpItem appUpItem) {
		if(NetworkStateManager.getInstance().isNetworkAvailable(context)) {
			startDownload(context, appUpItem, UpgradeManager.MODE_CHECK);
		}
	}
	
	/**
	 * 无网络时提示，否则直接下载安装
	 */
	public void downloadWithPrompt(final Context context ,final AppUpItem appUpItem) {
		if(!NetworkStateManager.getInstance().isNetworkAvailable(context)) {
			Toast.makeText(context, R.string.no_network, Toast.LENGTH_SHORT).show();
		} else {
			startDownload(context, appUpItem, UpgradeManager.MODE_FORCE);
		}
	}
	
	/**
	 * Recreates the executor if the field is null; startDownload submits to the field directly.
	 */
	public ExecutorService getExecutor() {
		if(executor == null) {
			executor = Executors.newSingleThreadExecutor();
		}
		return executor;
	}
	
	private void startDownload(final Context context, final AppUpItem appUpItem, final int mode) {
		String downloadUrl = appUpItem.getApkUrl();
		// A null or empty APK URL queues no task, so no download or install follows.
		if (!TextUtils.isEmpty(downloadUrl)) {
			executor.submit(new DownloadTask(this, downloadUrl, mode, appUpItem, context));
		}
	}
	
	/**
	 * 下载
	 * @param resid 下载地址
	 * @param path 下载到SD卡的路径
	 * @param fileName 文件名字
	 */
	String downloadFile(String resid, String path, String fileName) {
		Logger2.debug(TAG, "downFile----path = " + path + "/n fileName = " + fileName);
		System.out.println("downFile");
		InputStream inpustStream = null;
		try {
			FileUtil fileUtil = new FileUtil();
			// With path "a/b" and name "x.apk" the target is the external storage root followed by
			// /a/b/x.apk.
			String fullPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
					+ path + File.separator + fileName;
			// Deletes an earlier download at the same path before the new one is saved.
			if (fileUtil.exists(fullPath)) {
				fileUtil.delete(new File(fullPath));
				System.out.println("exits " + fullPath);
			}
			// openStream returns null instead of throwing when the URL is malformed or the
			// connection fails.
			inpustStream = openStream(resid);
			System.out.println("inpustStream:" + inpustStream);
			
			File fileResult = fileUtil.saveStream(path, fileName, inpustStream);
			// A null result from saveStream is reported as null, the same as an exception.
			if (null != fileResult) {
				return fileResult.getPath();
			} else {
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Closes the network stream on every path, including after an exception.
			if (null != inpustStream) {
				try {
					inpustStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}
	
	public static InputStream openStream(String url) {
		InputStream inputStream = null;
		try {
			// A non-HTTP URL makes this cast throw ClassCastException, which is not caught here;
			// downloadFile catches it and returns null.
			inputStream = ((HttpURLConnection) new URL(url).openConnection()).getInputStream();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return inputStream;
	}
	
}
