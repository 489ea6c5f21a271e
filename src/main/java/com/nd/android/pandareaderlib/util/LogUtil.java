package com.nd.android.pandareaderlib.util;

/** Older name of {@link Logger2}'s calls, kept for its callers. */
public final class LogUtil {

    private LogUtil() {
    }

    public static void e(Object msg) { Logger2.e(msg); }
    public static void error(Object msg) { Logger2.error(msg); }
    public static void warn(Object msg) { Logger2.warn(msg); }
    public static void debug(Object msg) { Logger2.debug(msg); }
    public static void logThrowable(Throwable e) { Logger2.logThrowable(e); }
    public static void logError(Object msg) { Logger2.logError(msg); }

    /** Writes "name: value". */
    public static void logError(String name, Object value) { Logger2.logError(name + ": " + value); }
}
