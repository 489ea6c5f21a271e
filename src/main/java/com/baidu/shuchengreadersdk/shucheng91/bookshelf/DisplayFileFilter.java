/*
 * Adapts FileDisplayFilter to FileFilter, accepting only what it classifies as NeedDisplay;
 * NoDisplayButInclude and NoNeed are both rejected.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookshelf;

import java.io.File;
import java.io.FileFilter;

/**
 * 只接受需要显示的文件
 */
final class DisplayFileFilter implements FileFilter {

	final FileDisplayFilter baseFilter;


	DisplayFileFilter(FileDisplayFilter baseFilter) {
		this.baseFilter = baseFilter;
	}

	@Override
	public boolean accept(File pathname) {
		return baseFilter.classify(pathname) == FileDisplayType.NeedDisplay;
	}
}
