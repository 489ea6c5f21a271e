package com.nd.android.pandareaderlib.util.file;

import com.nd.android.pandareaderlib.util.storage.PathUtil;

public class Utils {

    /** The external storage root. */
    public static String getDefaultPath() {
        return PathUtil.basePath;
    }

    /**
     * The path as the read history keeps it (ReadHistoryDao, FavoriteCache): absolute and
     * normalized, a path under the reader's root made absolute first, as ChapterLauncher does.
     */
    public static String getRelativePath(String path) {
        return PathUtil.normalizePath(PathUtil.toAbsolutePath(path));
    }
}
