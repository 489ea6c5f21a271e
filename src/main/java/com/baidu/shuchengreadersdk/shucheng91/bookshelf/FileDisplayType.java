/*
 * Outcomes of FileDisplayFilter.classify: hide, show, or hide but still count.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookshelf;

public enum FileDisplayType {
	NoNeed,
	NeedDisplay,
	NoDisplayButInclude
	
}
