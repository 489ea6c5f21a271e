// Stand-in for the entry class of the 360 video SDK (com.qihoo360.videosdk, vendor library, not
// served): keeps the theme and tells the registered monitors of the theme.
package com.qihoo360.videosdk;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class VideoSdk {
    private static final List<ThemeChangeMonitor> themeMonitors = new ArrayList<>();
    private static final List<BackgroundChangeMonitor> backgroundMonitors = new ArrayList<>();
    private static int theme;

    public static void registerThemeChangeMonitor(ThemeChangeMonitor monitor) {
        themeMonitors.add(monitor);
    }

    public static void registerBackgroundChangeMonitor(BackgroundChangeMonitor monitor) {
        backgroundMonitors.add(monitor);
    }

    public static void setTheme(int themeId) {
        theme = themeId;
        for (ThemeChangeMonitor m : themeMonitors) {
            m.onSceneThemeChanged(0, 0, themeId);
        }
    }

    public static void init(Context context, Bundle bundle) {
        for (BackgroundChangeMonitor m : backgroundMonitors) {
            m.onBackgroundChanged(0, 0, 0, String.valueOf(theme));
        }
    }
}
