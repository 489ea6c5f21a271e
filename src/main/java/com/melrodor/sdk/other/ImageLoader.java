/*
 * Holds one shared cache folder under the app's cache dir: getCacheDir returns null until init
 * runs, and init creates the folder when it is missing.
 */
package com.melrodor.sdk.other;

import android.content.Context;

import java.io.File;

/**
 * The offerwall's image cache folder under the app's cache dir.
 */
public class ImageLoader {

    private static ImageLoader instance;
    private File cacheDir;
    private boolean logEnabled;

    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    public void init(Context context, String dir) {
        cacheDir = new File(context.getCacheDir(), dir);
        // A failed mkdirs is logged only if setLogEnabled(true) came first, and ErrorLogger must
        // be enabled too; cacheDir is kept either way.
        if (!cacheDir.exists() && !cacheDir.mkdirs() && logEnabled) {
            ErrorLogger.log(this, new java.io.IOException("cannot create " + cacheDir));
        }
    }

    public void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public File getCacheDir() {
        return cacheDir;
    }
}
