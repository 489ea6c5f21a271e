package com.qihoo.livecloud.plugin;

import android.content.Context;

/**
 * The application context the plugin code reads its assets, files and preferences through.
 */
public class AppConfig {

    private static Context sAppContext;

    public static void init(Context context) {
        sAppContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return sAppContext;
    }
}
