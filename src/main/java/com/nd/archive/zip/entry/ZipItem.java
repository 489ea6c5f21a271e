package com.nd.archive.zip.entry;

import java.util.zip.ZipEntry;

/** An entry of a zip archive as an archive lists it. */
public class ZipItem extends ZipEntry {

    public ZipItem(String name) {
        super(name);
    }

    public ZipItem(ZipEntry entry) {
        super(entry);
    }
}
