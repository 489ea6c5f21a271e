/*
 * Accepts existing directories and any existing file whose lower-cased name ends with a suffix
 * from the sc_list_file string array resource; null or missing paths are rejected.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookshelf;

import android.content.Context;

import com.baidu.shuchengreadersdk.R;

import java.io.File;
import java.io.FileFilter;
import java.util.Locale;

/**
 * 检查是否是我们支持的格式
 * 
 * 
 */
public class BookFileFilter implements FileFilter {

	private String[] suffixes;

	public BookFileFilter(Context context) {
		this.suffixes = context.getResources().getStringArray(R.array.sc_list_file);
	}


	@Override
	public boolean accept(File pathname) {


		
		//检查文件是否存在
		if (pathname == null || !pathname.exists()) {
			return false;
		}

		boolean isSupport = false;
		
		
		//是文件夹的时候不筛选后缀名
		if(pathname.isDirectory()){
			// Directories are accepted whatever their name, before any suffix is checked.
			return true;
		}

		// Suffixes from the resource are compared as given, so they only match if they are already
		// lower case.
		String fname = pathname.getName().toLowerCase(Locale.getDefault()); //文件名全部转化成小写

		for (String suffix: suffixes) {
			if (fname.endsWith(suffix)) {
				isSupport = true;
				break;
			}
		}

		return isSupport;
	}

}
