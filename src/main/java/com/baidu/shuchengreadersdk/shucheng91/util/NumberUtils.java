/*
 * Parses text into numbers without throwing, and falls back to a default for null, empty or
 * unparseable input.
 */
package com.baidu.shuchengreadersdk.shucheng91.util;

import android.text.TextUtils;

import com.nd.android.pandareaderlib.util.Logger2;

import java.util.regex.Pattern;

public class NumberUtils {

    /**
     * Accepts only one or more ASCII digits, so signs, spaces and decimal points fail. A 20-digit
     * string passes here but overflows parseInt, which then returns the default.
     */
    public static boolean isNumeric(String string) {
        return !TextUtils.isEmpty(string) && Pattern.compile("[0-9]+").matcher(string).matches();
    }

    public static int parseInt(String string) {
        return NumberUtils.parseIntOrDefault(string, 0);
    }

    /**
     * A value outside int range, such as 9999999999, or one with surrounding spaces, throws inside
     * and yields the default.
     */
    public static int parseIntOrDefault(String string, int defaultInt) {
        int parsedInt = defaultInt;
        if (!TextUtils.isEmpty(string)) {
            try {
                parsedInt = Integer.parseInt(string);
            } catch (Exception e) {
                Logger2.debug(e);
            }
        }
        return parsedInt;
    }

    public static double parseDouble(String string) {
        return NumberUtils.parseDoubleOrDefault(string, 0);
    }

    /**
     * Double.parseDouble trims surrounding whitespace and accepts forms such as 1e3, giving
     * 1000.0.
     */
    public static double parseDoubleOrDefault(String string, double defaultDouble) {
        double parsedDouble = defaultDouble;
        if (!TextUtils.isEmpty(string)) {
            try {
                parsedDouble = Double.parseDouble(string);
            } catch (Exception e) {
                Logger2.debug(e);
            }
        }
        return parsedDouble;
    }
}
