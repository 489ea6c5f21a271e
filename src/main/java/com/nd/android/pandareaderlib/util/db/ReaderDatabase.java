package com.nd.android.pandareaderlib.util.db;

import android.content.Context;

import com.nd.android.pandareaderlib.util.ReaderConfig;

import java.io.File;

/** The reader's databases live in the app's database folder; init makes sure it exists. */
public final class ReaderDatabase {

    private ReaderDatabase() {
    }

    /** Needs {@link ReaderConfig#init} first. */
    public static void init() {
        Context context = ReaderConfig.getContext();
        if (context != null) {
            File dir = context.getDatabasePath("reader").getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
        }
    }
}
