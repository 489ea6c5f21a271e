/*
 * Routes every level-named method to one private write. It drops calls below the level set with
 * setLogFlags and prints the rest to Android's log under the tag "Reader". A Throwable is printed
 * as its full stack trace and any other message through String.valueOf, so null prints as "null".
 * The many alias names differ only in the level they pass.
 */
package com.nd.android.pandareaderlib.util;

import android.util.Log;

/**
 * Static logging for the reader library. Each call takes one message or Throwable; the level
 * decides whether it is written, by the flags set with {@link #setLogFlags(int)}.
 */
public final class Logger2 {

    /**
     * Levels are compared as numbers in write, not tested as bits: with logFlags set to WARN (8),
     * debug (2) is dropped while warn (8) and error (16) are written.
     */
    public static final int VERBOSE = 1;
    public static final int DEBUG = 2;
    public static final int INFO = 4;
    public static final int WARN = 8;
    public static final int ERROR = 16;

    private static final String TAG = "Reader";

    /** Lowest level that is written; 0 writes everything. */
    private static int logFlags = 0;

    private Logger2() {
    }

    public static void setLogFlags(int flags) {
        logFlags = flags;
    }

    private static void write(int level, Object msg) {
        if (level < logFlags) {
            return;
        }
        int priority;
        switch (level) {
            case VERBOSE: priority = Log.VERBOSE; break;
            case DEBUG: priority = Log.DEBUG; break;
            case INFO: priority = Log.INFO; break;
            case WARN: priority = Log.WARN; break;
            // Only the five constants reach write; ERROR and any other value map to Log.ERROR.
            default: priority = Log.ERROR; break;
        }
        if (msg instanceof Throwable) {
            Log.println(priority, TAG, Log.getStackTraceString((Throwable) msg));
        } else {
            Log.println(priority, TAG, String.valueOf(msg));
        }
    }

    public static void v(Object msg) { write(VERBOSE, msg); }
    public static void verbose(Object msg) { write(VERBOSE, msg); }
    public static void d(Object msg) { write(DEBUG, msg); }
    public static void debug(Object msg) { write(DEBUG, msg); }
    public static void debugValue(Object msg) { write(DEBUG, msg); }
    public static void debugException(Throwable e) { write(DEBUG, e); }
    public static void log(Object msg) { write(DEBUG, msg); }
    public static void logMessage(Object msg) { write(DEBUG, msg); }
    public static void info(Object msg) { write(INFO, msg); }
    public static void logInfo(Object msg) { write(INFO, msg); }
    public static void warn(Object msg) { write(WARN, msg); }
    public static void logWarn(Object msg) { write(WARN, msg); }
    public static void e(Object msg) { write(ERROR, msg); }
    public static void error(Object msg) { write(ERROR, msg); }
    public static void errorMessage(Object msg) { write(ERROR, msg); }
    public static void logError(Object msg) { write(ERROR, msg); }
    public static void exception(Throwable e) { write(ERROR, e); }
    public static void logException(Throwable e) { write(ERROR, e); }
    public static void logThrowable(Throwable e) { write(ERROR, e); }
    public static void printException(Throwable e) { write(ERROR, e); }
    public static void printError(Throwable e) { write(ERROR, e); }
    public static void printStack(Throwable e) { write(ERROR, e); }
    /**
     * This overload writes its message at VERBOSE and captures no stack.
     */
    public static void trace(Object msg) { write(VERBOSE, msg); }

    /** Writes the caller's stack (where this was called from). */
    public static void trace() { write(VERBOSE, new Throwable("trace")); }
    public static void logTrace() { trace(); }
    public static void logStackTrace() { trace(); }

    /** Writes the calling method's name. */
    public static void logCall() {
        // Index 0 is logCall itself, so index 1 is its caller; an empty string is written if the
        // stack is too short.
        StackTraceElement[] stack = new Throwable().getStackTrace();
        write(DEBUG, stack.length > 1 ? stack[1].toString() : "");
    }
}
