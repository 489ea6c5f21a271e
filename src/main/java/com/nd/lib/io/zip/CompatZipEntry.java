package com.nd.lib.io.zip;

import java.util.zip.ZipEntry;

/** A zip entry for writing with {@link java.util.zip.ZipOutputStream}. */
public class CompatZipEntry extends ZipEntry {

    public CompatZipEntry(String name) {
        super(name);
    }
}
