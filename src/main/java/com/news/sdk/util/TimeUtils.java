package com.news.sdk.util;

import android.content.Context;
import android.text.format.DateUtils;

public class TimeUtils {

	/**
	 * A publish time as the list shows it: relative ("5 minutes ago") within a week, else the date.
	 */
	public static String getFormattedTime(Context context, long time) {
		long now = System.currentTimeMillis();
		if (Math.abs(now - time) < DateUtils.WEEK_IN_MILLIS) {
			return DateUtils.getRelativeTimeSpanString(time, now, DateUtils.MINUTE_IN_MILLIS).toString();
		}
		return DateUtils.formatDateTime(context, time, DateUtils.FORMAT_SHOW_DATE);
	}
}
