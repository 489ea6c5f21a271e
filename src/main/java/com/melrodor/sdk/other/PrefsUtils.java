/*
 * Reads and writes strings in private shared-preferences files; putString saves asynchronously
 * through apply, and getString gives null for a missing key.
 */
package com.melrodor.sdk.other;

import android.content.Context;

/**
 * Strings kept in a named shared-preferences file.
 */
public final class PrefsUtils {

    public static void putString(Context context, String file, String key, String value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String file, String key) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, null);
    }
}
