/*
 * Holds the screen's pixel size in static fields set once at class load; the getters re-read the
 * system metrics on each call.
 */
package com.nd.android.pandareaderlib.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/** Size of the screen in pixels. */
public final class ScreenInfo {

    public static int screenWidth;
    public static int screenHeight;

    private static final ScreenInfo INSTANCE = new ScreenInfo();

    private ScreenInfo() {
        // Resources.getSystem() needs no app context; after rotation the getters change but these
        // fields keep their first values.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    public static ScreenInfo getInstance() {
        return INSTANCE;
    }

    public int getDisplayWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public int getDisplayHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
