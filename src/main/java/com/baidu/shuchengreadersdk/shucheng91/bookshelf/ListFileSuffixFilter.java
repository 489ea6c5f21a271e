/*
 * Accepts a path when its lower-cased name ends with a suffix from the sc_list_file resource,
 * without checking that it exists or whether it is a directory.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookshelf;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;

import java.io.File;
import java.io.FileFilter;
import java.util.Locale;

final class ListFileSuffixFilter implements FileFilter {

	private String[] suffixes;

	public ListFileSuffixFilter() {
		this.suffixes = ApplicationInit.appContext.getResources()
				.getStringArray(R.array.sc_list_file);
	}


	@Override
	public boolean accept(File pathname) {
		boolean isListFile = false;

		for (String suffix: suffixes) {
			// The name is lower-cased for each suffix tried; a suffix holding upper-case letters
			// can never match.
			if (pathname.getName().toLowerCase(Locale.getDefault()).endsWith(suffix)) {
				isListFile = true;
				break;
			}
		}
		return isListFile;
	}

}
