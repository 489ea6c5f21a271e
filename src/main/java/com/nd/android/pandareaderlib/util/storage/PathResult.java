package com.nd.android.pandareaderlib.util.storage;

/** {@link PathInfo} as {@link StorageHelper} hands it out. */
public class PathResult extends PathInfo {

    public PathResult(String primaryPath, String secondaryPath, long size) {
        super(primaryPath, secondaryPath, size);
    }
}
