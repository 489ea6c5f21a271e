/*
 * Accepts regular files whose text after the last dot, lowercased, is html or htm, so Ad.HTM
 * passes; directories never pass.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.ndb.view;

import java.io.File;
import java.io.FileFilter;
import java.util.Locale;

public class HtmlFileFilter implements FileFilter {

	@Override
	public boolean accept(File file) {
		boolean flag;
		if (file.isFile()) {
			String name = file.getName();
			int dot = name.lastIndexOf('.');
			// With no dot, the index is -1 and the whole name is compared, so a file named html
			// also passes.
			String extension = name.substring(1 + dot).toLowerCase(Locale.getDefault());
			if ("html".equals(extension) || "htm".equals(extension))
				flag = true;
			else
				flag = false;
		} else {
			flag = false;
		}
		return flag;
	}
}
