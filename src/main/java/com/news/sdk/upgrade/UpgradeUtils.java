/*
 * Helpers for locating, verifying and installing a downloaded upgrade APK.
 * getDownloadedVersionCode scans the external upgrade directory for .apk files, reads each
 * archive's package info, and records in cachedApkPath the first one belonging to this app;
 * upgradeAndInstall later reuses that path. An install intent starts only when the file exists and
 * its uppercase hex MD5 equals the server's; when upgradeAndInstall's checks fail it shows a toast
 * and deletes the cached file on the downloader's executor. calcPercent turns two counts into an
 * integer percentage string.
 */
package com.news.sdk.upgrade;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.news.NewsApp;
import com.news.sdk.R;
import com.news.sdk.bean.AppUpItem;
import com.news.sdk.util.CommonUtil;
import com.news.sdk.util.IntentUtils;
import com.news.sdk.util.Logger2;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

public class UpgradeUtils {
	
	private static final String LOG_TAG = "GN_UPGRADE";
	
	public static final int DEFAULT_MODE = 0;
	
	public static final String APK_NAME = "sampleapp.apk";
	private static final int MAX_PROGRESS = 100;
	private static final String PERCENT_SUFFIX = "%";
	private static final String APK_SUFFIX = ".apk";
	
	/**
	 * Built once at class load from string resources, so the application and its resources must be
	 * ready before this class is first used; EXTERNAL_UPGRADE_DIR is the same directory
	 * UpgradeDownloader writes into.
	 */
	public static final String UPGRADE_FOLDER = CommonUtil.getString3(R.string.upgrade_path_folder);
	public static final String ROOT_PATH = CommonUtil.getString3(R.string.root_path);
	public static final String UPGRADE_DIR = ROOT_PATH + File.separator + UPGRADE_FOLDER;
	public static final String EXTERNAL_UPGRADE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + UPGRADE_DIR;
	
	/**
	 * Empty until findMatchingVersionCode finds an APK of this app, so upgradeAndInstall relies on
	 * an earlier scan to fill it.
	 */
	private static String cachedApkPath = "";

	public static int getDownloadedVersionCode() {
		List<File> listApk = listApkFiles();
		return findMatchingVersionCode(listApk);
	}

	private static List<File> listApkFiles() {
		List<File> listApk = new ArrayList<File>();

		File file = new File(EXTERNAL_UPGRADE_DIR);
		// listFiles returns null when the directory is missing or unreadable, which leaves the
		// list empty.
		File[] files = file.listFiles();
		if (files != null && files.length > 0) {
			for (File f : files) {
				String absPath = f.getAbsolutePath();
				// Matches ".apk" and ".APK" but not mixed case such as ".Apk".
				if (absPath.endsWith(APK_SUFFIX) || absPath.endsWith(APK_SUFFIX.toUpperCase())) {
					listApk.add(f);
				}
			}
		}
		return listApk;
	}

	private static int findMatchingVersionCode(List<File> listApk) {
		int versionCode = 0;
		for (File f : listApk) {
			String absPath = f.getAbsolutePath();

			PackageInfo info = getArchiveInfo(absPath);
			if (info == null) {
				continue;
			}
			
			ApplicationInfo appInfo = info.applicationInfo;
			// Points the archive's application info at the APK file itself, which PackageManager
			// needs to load resources such as a label or icon from an uninstalled package.
			appInfo.sourceDir = absPath;
			appInfo.publicSourceDir = absPath;
			
			final String packageName = appInfo.packageName;
			Logger2.debug(LOG_TAG, "<searchAPK: pkgName = " + packageName + "; versionCode = " + versionCode);
			// Stops at the first APK of this app's package; File.listFiles gives no guaranteed
			// order, so with several matching APKs any one of them may be chosen.
			if (NewsApp.getApplication().getPackageName().equals(packageName)) {
				versionCode = info.versionCode;
				cachedApkPath = absPath;
				break;
			}
		}
		return versionCode;
	}

	private static boolean isSameAppPackage(String apkPath) {
		boolean result = false;
		File file = new File(apkPath);
		if (file.exists()) {
			PackageInfo info = getArchiveInfo(apkPath);
			if (info != null) {
				String packagename = info.applicationInfo.packageName;
				if (packagename.equals(NewsApp.getApplication().getPackageName())) {
					result = true;
				}
			}
		}
		return result;
	}

	private static PackageInfo getArchiveInfo(String apkPath) {
		return NewsApp.getApplication().getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
	}

	public static void upgradeAndInstall(AppUpItem appUpItem) {
		// Both checks use cachedApkPath, so a prior getDownloadedVersionCode call is needed; with
		// the path still empty the package check fails and the failure branch runs.
		if (isSameAppPackage(cachedApkPath) && verifyMd5(cachedApkPath, appUpItem)) {
			installApk(cachedApkPath, appUpItem);
		} else {
			Context ctx = NewsApp.getApplication();
			CommonUtil.showToast(ctx, ctx.getResources().getString(R.string.upgrade_fail));
			// Deletion runs on the downloader's single-thread executor, after any download already
			// queued there.
			deleteApkAsync(cachedApkPath);
		}
	}

	private static void deleteApkAsync(String cacheFile) {
		UpgradeDownloader.getInstance().getExecutor().submit(new DeleteApkTask(cacheFile));
	}

	private static boolean verifyMd5(String apkPath, AppUpItem appUpItem) {
		String fileMD5 = computeMd5(apkPath);
		// The server MD5 is uppercased to match toHex's uppercase output; an unreadable file gives
		// null and fails the check.
		return fileMD5 != null && fileMD5.equals(appUpItem.getMd5().toUpperCase());
	}
	
	/**
	 * 计算输入文件的md5值
	 */
	public static String computeMd5(String strFilePaht) {
		// Stays null when the file cannot be opened or read or MD5 is unavailable, which verifyMd5
		// treats as a mismatch.
		String strMd5File = null;
		FileInputStream is = null;
		byte[] data = new byte[1024];
		try {
			is = new FileInputStream(strFilePaht);
			MessageDigest md = MessageDigest.getInstance("MD5");
			int len = 0;
			// Feeds the file to the digest in 1 KB chunks, so the APK is never held fully in
			// memory.
			while ((len = is.read(data)) > 0) {
				md.update(data, 0, len);
			}
			is.close();

			byte[] digest = md.digest();
			strMd5File = toHex(digest);
		} catch (Exception e) {
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (Exception e) {
				}
			}
		}
		return strMd5File;
	}

	private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
	
	// 转为大写的十六进制字符串
	public static String toHex(byte[] b) {
		// Two hex characters per byte: byte 0x3C gives high nibble 3 and low nibble C, appending
		// "3C"; byte -1 is masked to 0xF0 and 0x0F and appends "FF".
		StringBuilder builder = new StringBuilder(b.length * 2);
		for (int i = 0; i < b.length; i++) {
			int value = (b[i] & 0xF0) >>> 4;          // 去掉低四位数字
			builder.append(HEX_DIGITS[value]);        // 查询对应的 16进制
			value = b[i] & 0x0F;                      // 去掉高四位数字
			builder.append(HEX_DIGITS[value]);        // 查询对应的 16进制
		}
		return builder.toString();
	}
	
	public static void installApk(String apkPath, AppUpItem appUpItem) {
		try {
			File file = new File(apkPath);
			// A missing file or an MD5 mismatch ends silently without installing; exceptions such
			// as a failed activity start are only logged.
			if (file.exists() && verifyMd5(apkPath, appUpItem)) {
				final Intent intent = IntentUtils.createInstallIntent(apkPath);
				Context ctx = NewsApp.getApplication();
				ctx.startActivity(intent);
			}
		} catch (Exception e) {
			Logger2.debug(LOG_TAG, "installUpgradeApk Error = " + e);
		}
	}

	/**
	 * 计算百分比
	 * @param curSize 当前的值
	 * @param totalSize 总数
	 */
	public static String calcPercent(int curSize, int totalSize) {
		String finalPercent;
		// A zero total returns "0%" instead of dividing by zero.
		if (totalSize == 0) {
			finalPercent = "0" + PERCENT_SUFFIX;
		} else {
			// Truncates toward zero: 1 of 3 gives 33.33, returned as "33%", and a current value
			// above the total gives more than 100%.
			int percent = (int)((double)curSize / (double)totalSize * MAX_PROGRESS);
			finalPercent = percent + PERCENT_SUFFIX;
		}
		return finalPercent;
	}
	
}
