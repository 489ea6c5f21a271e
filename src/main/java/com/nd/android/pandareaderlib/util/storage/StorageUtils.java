/*
 * Returns the reader's app folder on external storage, taken from PathUtil.getRootPath.
 */
package com.nd.android.pandareaderlib.util.storage;

public class StorageUtils {

    public static String getRootPath() {
        return PathUtil.getRootPath();
    }
}
