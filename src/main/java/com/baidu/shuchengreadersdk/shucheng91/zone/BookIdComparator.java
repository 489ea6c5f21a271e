/*
 * Orders ChapterUpdateEntry objects by ascending bookId, so both lists in mergeUpdates can be
 * walked in step.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone;

import java.util.Comparator;

class BookIdComparator implements Comparator {

	public BookIdComparator() {
		
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareById((ChapterUpdateEntry) o1, (ChapterUpdateEntry) o2);
	}
	
	public int compareById(ChapterUpdateEntry obj1, ChapterUpdateEntry obj2) {
		return obj1.bookId.compareTo(obj2.bookId);
	}

}
