/*
 * Performs the clear on a worker thread: it signals onStart, empties the text cache database and
 * plug-in temp files, deletes each cache path through a fresh filter, then signals onFinish.
 */
package com.baidu.shuchengreadersdk.shucheng91.setting;

import android.text.TextUtils;

import com.baidu.shuchengreadersdk.netprotocol.NdDataHelper;
import com.baidu.shuchengreadersdk.shucheng91.util.CacheFileUtil;

import java.io.File;
import java.io.FileFilter;
import java.util.LinkedList;

class ClearRunnable implements Runnable{
	
	

	final ClearClickListener listener;
	
	
	
	ClearRunnable(ClearClickListener listener) {
		this.listener = listener;
	}



	@Override
	public void run() {
		if (listener.manager.progressCallback != null)
			listener.manager.progressCallback.onStart();
		/** 清理文本缓存 */
		listener.manager.clearTextCache();

		// 清理插件的缓存
		NdDataHelper.clearPlugInTmp();

		/* 获取需要删除的文件目录 */
		LinkedList<String> paths = CacheClearManager.getCachePaths();
		// Keys are rescanned for every path and dropped after it, so the key map for each path
		// reflects the deletions already done.
		while (!paths.isEmpty()) {
			String path = paths.removeFirst();
			if (path == null)
				continue;
			/** 扫描缓存目录 */
			CacheClearManager.scanCacheKeys();
			/** 过滤需要删除的文件 */
			FileFilter filter = CacheClearManager.createFileFilter(
					path,
					TextUtils.isEmpty(listener.manager.keepName) ? "" : listener.manager.keepName,
					TextUtils.isEmpty(listener.manager.keepExt) ? "" : listener.manager.keepExt);
			/** 删除缓存目录 */
			CacheFileUtil.deleteFiles(new File(path),
					filter, listener.manager.progressCallback);
			CacheClearManager.clearCacheKeys();

		}
		// onFinish runs even after a cancel; ClearCallback checks the flag itself.
		if (listener.manager.progressCallback != null)
			listener.manager.progressCallback.onFinish();
	}
	

}
