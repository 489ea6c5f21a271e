/*
 * Accepts regular files whose names end in a text or HTML ending from resources, as judged by the
 * activity.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import com.baidu.shuchengreadersdk.R;

import java.io.File;
import java.io.FileFilter;
import java.util.Locale;

class TextFileFilter implements FileFilter {
	final ViewerActivity activity;
	
	TextFileFilter(ViewerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean accept(File file) {
		// Directories and anything else that is not a regular file are rejected.
		if (file.isFile()) {
			// Lower-casing in the default locale lets the suffix match ignore case.
			String name = file.getName().toLowerCase(Locale.getDefault());
			return this.activity.matchesAnyFileEnding(name, new int[] {
					R.array.sc_fileEndingText, R.array.sc_fileEndingHTML });
		}
		return false;
	}
}
