package com.nd.android.pandareaderlib.parser.ndb;

import java.io.File;

/** What a stored book path is: an online book's bookmark path (its type, e.g. 201) or a file (type 0). */
public class BookFormat {

    private int type;
    private String directory;

    public BookFormat(String path) {
        if (path != null && path.startsWith(NdbDocument.BOOKMARK_PREFIX)) {
            String[] parts = path.substring(NdbDocument.BOOKMARK_PREFIX.length()).split("/", 6);
            try {
                type = Integer.parseInt(parts[0]);
            } catch (NumberFormatException e) {
                type = 0;
            }
            directory = parts.length == 6 ? parts[5] : "";
        } else {
            directory = path == null ? "" : new File(path).getParent();
        }
    }

    public int getType() {
        return type;
    }

    /** The online book's name, or the folder of a file. */
    public String getDirectory() {
        return directory;
    }
}
