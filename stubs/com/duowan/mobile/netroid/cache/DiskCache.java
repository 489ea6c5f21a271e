// Stand-in for Netroid's DiskCache: where responses would be cached; the stand-in keeps none.
package com.duowan.mobile.netroid.cache;

import java.io.File;

public class DiskCache {
    private final File directory;

    public DiskCache(File directory, int maxSize) {
        this.directory = directory;
    }

    public File getDirectory() {
        return directory;
    }
}
