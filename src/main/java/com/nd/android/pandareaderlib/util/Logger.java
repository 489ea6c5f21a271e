/*
 * Each static call forwards unchanged to the Logger2 method of the same name, so Logger2's level
 * setting decides what is written.
 */
package com.nd.android.pandareaderlib.util;

/** Older name of {@link Logger2}'s calls, kept for its callers. */
public final class Logger {

    private Logger() {
    }

    public static void e(Object msg) { Logger2.e(msg); }
    public static void error(Object msg) { Logger2.error(msg); }
    public static void debug(Object msg) { Logger2.debug(msg); }
    public static void debugException(Throwable e) { Logger2.debugException(e); }
    public static void log(Object msg) { Logger2.log(msg); }
    public static void logException(Throwable e) { Logger2.logException(e); }
    /**
     * Goes through Logger2.trace(), so the printed stack also shows this frame.
     */
    public static void trace() { Logger2.trace(); }
}
