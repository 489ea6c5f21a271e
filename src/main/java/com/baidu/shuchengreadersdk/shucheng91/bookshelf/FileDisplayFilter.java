/*
 * Sorts a file into a FileDisplayType by checking, in order, existence, excluded names, included
 * names, then directory or suffix. Name lists match whole names ignoring case, and suffixes are
 * tested against the lower-cased name, so they must be lower case to match.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookshelf;

import java.io.File;

public class FileDisplayFilter {

	private String[] excludedNames;

	private String[] includedNames;

	private String[] displaySuffixes;
	

	public FileDisplayFilter(String[] excludedName, String[] includeNames, String[] displaySuffixes) {
		
		this.excludedNames = excludedName;
		
		this.includedNames = includeNames;
		
	
		this.displaySuffixes = displaySuffixes;
		
	}

	public FileDisplayType classify(File file) {

		FileDisplayType ft = FileDisplayType.NoNeed;

		if (file == null || file.exists() == false) {
			ft = FileDisplayType.NoNeed;
		} else {
			String fileName = file.getName();
			String ext = fileName.toLowerCase();
			if (excludedNames != null && excludedNames.length > 0) {

				// This readme_v*.txt rule runs only when an excluded-name list is supplied, e.g.
				// "ReadMe_V2.TXT" is hidden then but not with a null or empty list.
				if (ext.startsWith("readme_v") && ext.endsWith(".txt")) {
					return FileDisplayType.NoNeed;
				}

				for (int i = 0; i < excludedNames.length; i++) {
					if (fileName.equalsIgnoreCase(excludedNames[i])) {
						return FileDisplayType.NoNeed;
					}
				}
			}

			// Included names win over the directory and suffix tests, so a matching folder is
			// counted but not shown.
			if (includedNames != null && includedNames.length > 0) {
				for (int i = 0; i < includedNames.length; i++) {
					if (fileName.equalsIgnoreCase(includedNames[i])) {
						return FileDisplayType.NoDisplayButInclude;// 不显示,但是计入个数
					}
				}
			}

			//是文件夹
			if (file.isDirectory()) {
				ft = FileDisplayType.NeedDisplay;
			} else {
				//是支持的文件类型
				if (displaySuffixes != null && displaySuffixes.length > 0) {
					for (String suffix: displaySuffixes) {
						if (ext.endsWith(suffix)) {
							ft = FileDisplayType.NeedDisplay;
							break;
						}
					}
				}
			}

		}

		return ft;
	}
}
