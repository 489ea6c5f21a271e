/*
 * Builds a PathResult from the primary and secondary paths that PathUtil.getPathInfo works out,
 * passing the size on.
 */
package com.nd.android.pandareaderlib.util.storage;

public class StorageHelper {

    /** See {@link PathUtil#getPathInfo(String, long)}. */
    public static PathResult resolvePath(String path, long size) {
        PathInfo info = PathUtil.getPathInfo(path, size);
        return new PathResult(info.getPrimaryPath(), info.getSecondaryPath(), size);
    }
}
