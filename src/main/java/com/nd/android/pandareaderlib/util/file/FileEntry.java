package com.nd.android.pandareaderlib.util.file;

import com.nd.android.pandareaderlib.util.storage.PathInfo;

/** {@link PathInfo} as {@code PathUtil.getFileEntry} hands it out. */
public class FileEntry extends PathInfo {

    public FileEntry(String primaryPath, String secondaryPath, long size) {
        super(primaryPath, secondaryPath, size);
    }
}
