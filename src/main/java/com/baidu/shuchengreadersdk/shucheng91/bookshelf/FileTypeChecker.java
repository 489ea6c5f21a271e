package com.baidu.shuchengreadersdk.shucheng91.bookshelf;

import com.nd.android.pandareaderlib.util.storage.PathUtil;

import java.io.File;

/** The shelf's default book folder: books placed there are listed but never marked new. */
public final class FileTypeChecker {

    private FileTypeChecker() {
    }

    /** The default book folder, or null when it does not exist. */
    public static File getDefaultFolder() {
        File folder = new File(PathUtil.getBookRoot());
        return folder.isDirectory() ? folder : null;
    }

    public static boolean matches(String path) {
        File folder = getDefaultFolder();
        return folder != null && path != null && path.startsWith(folder.getAbsolutePath() + File.separator);
    }
}
