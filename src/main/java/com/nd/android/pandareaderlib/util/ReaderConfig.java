package com.nd.android.pandareaderlib.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The library's app context and its few stored settings (preferences "reader_config"). */
public final class ReaderConfig {

    private static final String PREFS = "reader_config";
    private static final String KEY_VERSION = "version";
    private static final String KEY_SCAN_TYPE = "scan_type";

    private static Context context;
    private static int defaultScanType;

    private ReaderConfig() {
    }

    /** Keeps the app context; {@code scanType} is the shelf scan type used until one is stored. */
    public static void init(Context appContext, int scanType) {
        context = appContext;
        defaultScanType = scanType;
    }

    public static Context getContext() {
        return context;
    }

    static SharedPreferences getPreferences(Context ctx) {
        return ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static int getScanType() {
        return context == null ? defaultScanType : getPreferences(context).getInt(KEY_SCAN_TYPE, defaultScanType);
    }

    /** True when {@code version} is the one saved by {@link #saveVersion}. */
    public static boolean isSameVersion(String version) {
        return context != null && version != null
                && version.equals(getPreferences(context).getString(KEY_VERSION, null));
    }

    public static void saveVersion(Context ctx, String version) {
        getPreferences(ctx).edit().putString(KEY_VERSION, version).commit();
    }
}
