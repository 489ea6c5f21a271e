/*
 * Orders bookmark records newest first by their time strings, for the in-place sort done by
 * FavoriteManager.sortFavorites.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite;

import com.baidu.shuchengreadersdk.shucheng91.favorite.model.BookRecord;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Locale;

/** 按书签添加时间降序排序 */
class BookmarkDateComparator implements Comparator {
	final FavoriteManager owner;

	BookmarkDateComparator(FavoriteManager owner) {
		this.owner = owner;
	}

	@Override
	public int compare(Object object1, Object object2) {
		return compareByDate((BookRecord)object1, (BookRecord)object2);
	}
	
	public int compareByDate(BookRecord object1, BookRecord object2) {
		String date1 = object1.getTimeString();
		String date2 = object2.getTimeString();
		int result; 	

		// A null time sorts after any non-null one, and two null times compare as equal.
		if (date1 == null && date2 != null) {
			result = 1;
		} else if (date1 != null && date2 == null) {
			result = -1;
		} else if (date1 == null && date2 == null) {
			result = 0;
		} else {
			// Slashes become dashes, so both slash-separated and dash-separated forms parse with
			// the single pattern below.
			date1 = date1.replace('/', '-');
			date2 = date2.replace('/', '-');

			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
			Calendar c1 = Calendar.getInstance();
			Calendar c2 = Calendar.getInstance();
			// Both calendars start at epoch zero. A string that fails to parse keeps that value,
			// counts as the earliest time and so lands at the end of the list.
			c1.setTimeInMillis(0);
			c2.setTimeInMillis(0);

			try {
				c1.setTime(sdf.parse(date1));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			try {
				c2.setTime(sdf.parse(date2));
			} catch (ParseException e) {
				e.printStackTrace();
			} 

			// This is negative when the first record is earlier; after the sign flip below, that
			// record moves after the second one.
			result = c1.compareTo(c2);
			// Require DESC order
			result = -1 * result;
		}
		
		return result;
	}
}
