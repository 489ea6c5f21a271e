/*
 * Accepts only existing directories whose absolute path does not start with the full form, from
 * PathUtil.getFullDir, of any entry in the sc_bookShelfFilter string array; files and null or
 * missing paths are rejected.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookshelf;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import java.io.File;
import java.io.FileFilter;

final class ExcludedDirFilter implements FileFilter {

	private String[] excludedDirs;

	public ExcludedDirFilter() {
		this.excludedDirs = ApplicationInit.appContext.getResources().getStringArray(R.array.sc_bookShelfFilter);
	}


	@Override
	public boolean accept(File pathname) {

		boolean isDirectory = false;

		if (pathname != null && pathname.exists() == true) {
			if (pathname.isDirectory()) {
				isDirectory = true;
			}
		}

		boolean result = false;
		if (isDirectory) {

			boolean excluded = false;
			for (String excludedDir : excludedDirs) {
				// A prefix test, so an excluded entry also excludes every directory beneath it.
				if (pathname.getAbsolutePath().startsWith(PathUtil.getFullDir(excludedDir))) {
					excluded = true;
					break;
				}
			}
			if (!excluded) {
				result = true;
			}
		}
		return result;
	}
}
