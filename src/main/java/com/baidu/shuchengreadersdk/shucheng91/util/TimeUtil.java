package com.baidu.shuchengreadersdk.shucheng91.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /** Milliseconds since 1970 as "yyyy-MM-dd HH:mm". */
    public static String formatTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    /** The same for a number kept as text; other text is returned as it is. */
    public static String formatTime(String millis) {
        if (millis == null || millis.length() == 0) {
            return "";
        }
        try {
            return formatTime(Long.parseLong(millis.trim()));
        } catch (NumberFormatException e) {
            return millis;
        }
    }
}
