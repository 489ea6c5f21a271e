/*
 * Rejects any file whose absolute path ends with an entry of the sc_bookShelfFilter array, which
 * is how scanCacheKeys skips those paths; the array is re-read on every call.
 */
package com.baidu.shuchengreadersdk.shucheng91.setting;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;

import java.io.File;
import java.io.FileFilter;

final class CacheFileFilter implements FileFilter {
	@Override
	public boolean accept(File file) {
		// 文件过滤条件
		boolean b = true;
		String[] filters = ApplicationInit.appContext.getResources()
				.getStringArray(R.array.sc_bookShelfFilter);
		for (int i = 0; i < filters.length; i++) {
			if (file.getAbsolutePath().endsWith(filters[i])) {
				b = false;
				break;
			}
		}

		return b;
	}
}
