/*
 * Measures and clears the reader's cache. clearCache walks each configured cache path with a
 * filter and sums the deletable bytes into cacheSize. show then opens a confirmation dialog
 * quoting that total, and its buttons reach a ClearRunnable on a new thread through
 * ClearClickListener; progress from that thread comes back through ClearCallback. clearCache
 * resets the counters and CacheFileUtil flags before measuring, and cacheKeys exists only between
 * a scanCacheKeys call and the matching clearCacheKeys.
 */
package com.baidu.shuchengreadersdk.shucheng91.setting;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.AppraisedDatabase;
import com.baidu.shuchengreadersdk.shucheng91.bookshelf.BookFileNames;
import com.baidu.shuchengreadersdk.shucheng91.bookshelf.BookShelfManager;
import com.baidu.shuchengreadersdk.shucheng91.common.widget.dialog.CustomDialog;
import com.baidu.shuchengreadersdk.shucheng91.common.widget.dialog.CustomDialog.DialogBuilder;
import com.baidu.shuchengreadersdk.shucheng91.common.widget.dialog.DialogSize;
import com.baidu.shuchengreadersdk.shucheng91.util.CacheFileUtil;
import com.baidu.shuchengreadersdk.shucheng91.util.CacheProgressListener;
import com.nd.android.pandareaderlib.util.Logger2;
import com.nd.android.pandareaderlib.util.StringUtil;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import java.io.File;
import java.io.FileFilter;
import java.util.HashMap;
import java.util.LinkedList;

public class CacheClearManager {

	/**
	 * Total bytes the last clearCache run found deletable; ClearCallback divides by it for the
	 * percentage and treats 0 as 100%.
	 */
	public static long cacheSize = 0L;

	/**
	 * Running sum of bytes reported by onProgress during a clear; only clearCache resets it.
	 */
	public static long clearedSize = 0L;

	/**
	 * Used as a set, since each key maps to itself; null except between scanCacheKeys and
	 * clearCacheKeys.
	 */
	static HashMap<String, String> cacheKeys = null;
	
	private static CacheClearManager instance = new CacheClearManager();
	
	private CacheClearManager() {
		
	}
	
	public static CacheClearManager getInstance(){
		return instance;
	}
	/**
	 * Set by show and read by ClearCallback, ClearClickListener and ClearProgressRunnable to
	 * update or close the dialog.
	 */
	View dialogView;

	CustomDialog dialog;

	Activity activity;

	static File cacheDir = null;

	/** Scratch file of ScanFileFilter while it works out a book's folder. */
	static File tempFile = null;

	private View.OnClickListener clickListener = new ClearClickListener(this);

	CacheProgressListener progressCallback = new ClearCallback(this);

	private TextView okButton;

	private TextView cancelButton;

	/**
	 * Stored by show for ClearRunnable, which turns null or empty into "" before building each
	 * filter.
	 */
	String keepName;

	String keepExt;

	/**
	 * Call after clearCache, because the notice quotes the static cacheSize, which stays 0 if no
	 * measurement ran. The dialog is not cancelable, so only its buttons close it.
	 */
	public void show(Activity activity, String keepName, String keepExt) {
		this.activity = activity;
		dialogView = LayoutInflater.from(activity).inflate(R.layout.sc_layout_cache_clear, null);
		dialog = new DialogBuilder(activity).setTitle(R.string.sc_tv_clear_cache)
				.setView(dialogView).setSize(DialogSize.MATCH_SCREEN_WIDTH).setCancelable(false)
				.create();
		this.keepName = keepName;
		this.keepExt = keepExt;

		okButton = (TextView) dialogView.findViewById(R.id.btn_clear_ok);
		okButton.setOnClickListener(clickListener);
		dialogView.findViewById(R.id.btn_clear_cancle).setOnClickListener(
				clickListener);
		cancelButton = (TextView) dialogView.findViewById(R.id.btn_pg_cancel);
		cancelButton.setOnClickListener(clickListener);

		String notice = String.format(activity
				.getString(R.string.sc_tv_clear_notice), CacheFileUtil
				.formatSize(CacheClearManager.cacheSize));
		((TextView) dialogView.findViewById(R.id.tv_clear_notice))
				.setText(notice);

		dialog.show();
	}

	static void scanCacheKeys() {
		try {
			// 当前缓存根目录文件列表
			cacheKeys = new HashMap<String, String>(1024);
			// 扫描根目录
			LinkedList<File> list = CacheFileUtil.listFiles(
					new File(PathUtil.getRootDir()), new CacheFileFilter());
			while (!list.isEmpty()) {
				File file = list.removeFirst();
				if (file.isFile()) {
					String cacheKey = BookFileNames.getCacheKey(file
							.getAbsolutePath());
					cacheKeys.put(cacheKey, cacheKey);
					cacheKey = BookFileNames
							.getSecondaryCacheKey(file.getAbsolutePath());
					cacheKeys.put(cacheKey, cacheKey);
				} else if (file.isDirectory()) {
					String cacheKey = BookShelfManager.getInstance().getFolderCoverKey(file, null, true);
					cacheKeys.put(cacheKey, cacheKey);
				}
			}
		} catch (Exception e) {
			Logger2.e(e);
		}
	}

	static void clearCacheKeys() {
		cacheKeys = null;
	}

	public static LinkedList<String> getCachePaths() {
		// Builds a fresh list on every call because callers empty it with removeFirst.
		LinkedList<String> list = new LinkedList<String>();

		String[] cachePaths = ApplicationInit.appContext.getResources()
				.getStringArray(R.array.sc_cachePath);

		for (int i = 0; i < cachePaths.length; i++) {
			/** 扫描目录 */
			String cachePath = cachePaths[i];
			list.add(PathUtil.toFullPath(cachePath));
		}
		return list;
	}
	
	public static void clearCache(String keepName, String keepExt) {
		// Counters and the shared cancel and running flags are reset first so totals or a cancel
		// from an earlier run do not carry over.
		clearedSize = 0L;
		cacheSize = 0L;
		CacheFileUtil.cancelled = false;
		CacheFileUtil.running = true;
		/* 获取需要删除的文件目录 */
		LinkedList<String> paths = CacheClearManager.getCachePaths();
		
		/** 扫描缓存目录 */
		scanCacheKeys();
		while (!paths.isEmpty()) {
			String path = paths.removeFirst();
			if (StringUtil.isEmpty(path))
				continue;
			File file = new File(path);
			/** 过滤需要删除的文件 */
			FileFilter filter = CacheClearManager.createFileFilter(
					path,
					TextUtils.isEmpty(keepName) ? "" : keepName,
					TextUtils.isEmpty(keepExt) ? "" : keepExt);
			/** 计算缓存目录大小 */
			long size = CacheFileUtil.calculateSize(file, filter);
			/** 记录可清除缓存总大小 */
			CacheClearManager.cacheSize += size;
		}
		clearCacheKeys();
	}

	public static FileFilter createFileFilter(String root, String keepName,
			String keepExt) {
		// Each call builds a new ScanFileFilter bound to one root path.
		String[] bookShelfFilter = ApplicationInit.appContext.getResources()
				.getStringArray(R.array.sc_cachePath);
		return new ScanFileFilter(keepName, keepExt, root,
				bookShelfFilter);
	}

	/**
	 * 清理缓存数据
	 */
	final void clearTextCache() {
		AppraisedDatabase db = null;
		db = new AppraisedDatabase(ApplicationInit.appContext);
		try {
			db.openDatabase();
			db.clearRecords();
		} catch (Exception e) {
			Logger2.log(e);
		} finally {
			// closeDatabase runs even when opening or clearing throws; the exception is only
			// logged, so the clear carries on.
			db.closeDatabase();
		}
	}
	

}
