/*
 * Null-safe emptiness test for any CharSequence; whitespace-only text counts as not empty.
 */
package com.nd.android.pandareaderlib.util;

public final class StringUtil {

    private StringUtil() {
    }

    /** True for null or "". */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
