package com.nd.android.pandareaderlib.util.file;

import com.nd.android.pandareaderlib.util.storage.PathUtil;

public class Utils {

    /** The external storage root. */
    public static String getDefaultPath() {
        return PathUtil.basePath;
    }

    public static String getRelativePath(String path) {
        return PathUtil.getRelativePath(path);
    }
}
