/*
 * Logs caught errors to Android's error log only after setEnabled(true); it starts off, so every
 * call stays silent until then.
 */
package com.melrodor.sdk.other;

import android.util.Log;

import java.util.Arrays;

/**
 * Logs the SDK's caught errors while enabled.
 */
public final class ErrorLogger {

    private static boolean enabled;

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    public static void log(String tag, Throwable error, Object[] details) {
        if (enabled) {
            Log.e(tag, Arrays.toString(details), error);
        }
    }

    public static void log(Object source, Exception error) {
        // The source's string form becomes the tag, and no details are added.
        log(String.valueOf(source), error, new Object[0]);
    }
}
