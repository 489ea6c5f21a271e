/*
 * Gates each Android Log level behind its own compile-time flag; with every flag false as set
 * here, each method returns at once and logs nothing. Callers still build their message strings
 * before calling, so concatenation cost remains.
 */
package com.news.sdk.util;

import android.util.Log;

public final class Logger2 {

	/**
	 * Public, unlike the other flags, so callers can check it before building a costly message.
	 */
	public static final boolean DEBUG_ENABLED = false;
	private static final boolean ERROR_ENABLED = false;
	private static final boolean INFO_ENABLED = false;
	private static final boolean TRACE_ENABLED = false;
	private static final boolean VERBOSE_ENABLED = false;
	private static final boolean WARN_ENABLED = false;
	
	/**
	 * Private constructor, so the class cannot be instantiated from outside.
	 */
	private Logger2() { }
	
	public static void verbose(final String tag, final String message) {
		if (!VERBOSE_ENABLED) {
			return;
		}
		Log.v(tag, message);
	}
	
	public static void verbose(final String tag, final String message, final Throwable error) {
		if (!VERBOSE_ENABLED) {
			return;
		}
		Log.v(tag, message, error);
	}
	
	public static void debug(final String tag, final String message) {
		if (!DEBUG_ENABLED) {
			return;
		}
		Log.d(tag, message);
	}
	
	public static void debug(final String tag, final String message, final Throwable error) {
		if (!DEBUG_ENABLED) {
			return;
		}
		Log.d(tag, message, error);
	}
	
	public static void info(final String tag, final String message) {
		if (!INFO_ENABLED) {
			return;
		}
		Log.i(tag, message);
	}
	
	public static void info(final String tag, final String message, final Throwable error) {
		if (!INFO_ENABLED) {
			return;
		}
		Log.i(tag, message, error);
	}
	
	public static void warn(final String tag, final String message) {
		if (!WARN_ENABLED) {
			return;
		}
		Log.w(tag, message);
	}
	
	public static void warn(final String tag, final String message, final Throwable error) {
		if (!WARN_ENABLED) {
			return;
		}
		Log.w(tag, message, error);
	}
	
	/**
	 * Controlled by TRACE_ENABLED rather than VERBOSE_ENABLED; the tag is ignored and the stack
	 * trace goes to standard error.
	 */
	public static void verbose(final String tag, final Throwable error) {
		if (!TRACE_ENABLED) {
			return;
		}
		error.printStackTrace();
	}
	
	public static void error(final String tag, final String message) {
		if (!ERROR_ENABLED) {
			return;
		}
		Log.e(tag, message);
	}
	
	public static void error(final String tag, final String message, final Throwable error) {
		if (!ERROR_ENABLED) {
			return;
		}
		Log.e(tag, message, error);
	}
}
