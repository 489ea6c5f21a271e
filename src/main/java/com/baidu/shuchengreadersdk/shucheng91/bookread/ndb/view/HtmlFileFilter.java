package com.baidu.shuchengreadersdk.shucheng91.bookread.ndb.view;

import java.io.File;
import java.io.FileFilter;
import java.util.Locale;

/**
 * Accepts regular files with an html or htm extension, in any case. A name without a dot is
 * compared whole.
 */
public class HtmlFileFilter implements FileFilter {

	@Override
	public boolean accept(File file) {
		boolean flag;
		if (file.isFile()) {
			String str = file.getName();
			int i = str.lastIndexOf('.');
			String str2 = str.substring(1 + i).toLowerCase(Locale.getDefault());
			if ("html".equals(str2) || "htm".equals(str2))
				flag = true;
			else
				flag = false;
		} else {
			flag = false;
		}
		return flag;
	}
}
