package com.nd.android.pandareaderlib.util.storage;

import java.io.File;

/**
 * The two places a file of the reader may be in: primary (external storage) and secondary
 * (internal files), with the free space a new file of the given size needs.
 */
public class PathInfo {

    private final String primaryPath;
    private final String secondaryPath;
    private final long size;

    public PathInfo(String primaryPath, String secondaryPath, long size) {
        this.primaryPath = primaryPath;
        this.secondaryPath = secondaryPath;
        this.size = size;
    }

    public String getPrimaryPath() { return primaryPath; }
    public String getSecondaryPath() { return secondaryPath; }
    public String getSdcardPath() { return primaryPath; }
    public String getInternalPath() { return secondaryPath; }
    public String getExternalPath() { return primaryPath; }

    public boolean existsOnSdcard() { return primaryPath != null && new File(primaryPath).exists(); }
    public boolean existsInternal() { return secondaryPath != null && new File(secondaryPath).exists(); }
    public boolean existsOnExternal() { return existsOnSdcard(); }
    public boolean existsOnInternal() { return existsInternal(); }
    public boolean hasPrimary() { return existsOnSdcard(); }
    public boolean hasSecondary() { return existsInternal(); }

    /** External storage is mounted and has room for the file. */
    public boolean isPrimaryAvailable() {
        return PathUtil.isSdCardAvailable() && PathUtil.hasAvailableSpace(size);
    }

    /** Internal storage has room for the file (also when a card is mounted but full). */
    public boolean isSecondaryAvailable() {
        return PathUtil.freeSpace(secondaryPath) >= size;
    }

    public boolean isAvailable() {
        return isPrimaryAvailable() || isSecondaryAvailable();
    }

    /** The primary path when it is available, else the secondary one. */
    public String getPath() {
        return isPrimaryAvailable() ? primaryPath : secondaryPath;
    }
}
