/*
 * Accepts only the files that a FileDisplayFilter, built from three resource string arrays,
 * classifies as NeedDisplay; BookScanTask creates one for each scan.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.bookshelf.FileDisplayFilter;
import com.baidu.shuchengreadersdk.shucheng91.bookshelf.FileDisplayType;

import java.io.File;
import java.io.FileFilter;

class BookFileFilter implements FileFilter {
	final BookScanTask owner;
	private FileDisplayFilter filter;
	
	BookFileFilter(BookScanTask task) {
		this.owner = task;
		// The arrays are given in this order: the bookshelf filter list, the folders to include,
		// and the list-file entries.
		filter = new FileDisplayFilter(
				ApplicationInit.appContext.getResources()
						.getStringArray(R.array.sc_bookShelfFilter),
				ApplicationInit.appContext.getResources()
						.getStringArray(R.array.sc_bookShelfIncludeFolder),
				ApplicationInit.appContext.getResources()
						.getStringArray(R.array.sc_list_file));
	}

	@Override
	public boolean accept(File pathname) {
		// Any other classification, whatever its kind, rejects the file.
		return filter.classify(pathname) == FileDisplayType.NeedDisplay;
	}
}
