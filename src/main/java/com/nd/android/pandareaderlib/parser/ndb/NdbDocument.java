package com.nd.android.pandareaderlib.parser.ndb;

import com.nd.android.pandareaderlib.parser.ndb.element.HeaderElement;

import java.io.File;
import java.util.Locale;

/**
 * A book path as the shelf and history see it: an NDB file (its header read when it is valid),
 * or a bookmark path of an online book built by {@link #buildBookmarkPath}.
 */
public class NdbDocument {

    /** Bookmark paths start with this; see {@link BookFormat}. */
    static final String BOOKMARK_PREFIX = "ndb:";

    private final String path;
    private HeaderElement header;
    private NdbFile file;

    public NdbDocument(String path) {
        this.path = path;
        if (path != null && isNdb() && new File(path).isFile()) {
            file = NdbFile.open(path);
            if (file.isValid()) {
                header = file.getHeader();
            }
        }
    }

    /**
     * The path a bookmark of an online book is stored under:
     * "ndb:&lt;type&gt;/&lt;id&gt;/&lt;chapter&gt;/&lt;time&gt;/&lt;position&gt;/&lt;name&gt;".
     */
    public static String buildBookmarkPath(int type, long bookId, int chapter, long updateTime, long position,
            String name) {
        return BOOKMARK_PREFIX + type + "/" + bookId + "/" + chapter + "/" + updateTime + "/" + position + "/" + name;
    }

    /** An .ndb file name or an online book's bookmark path. */
    public boolean isNdb() {
        return path != null && (path.toLowerCase(Locale.ENGLISH).endsWith(".ndb") || path.startsWith(BOOKMARK_PREFIX));
    }

    /** The file is an NDB book whose header reads. */
    public boolean isValid() {
        return header != null;
    }

    /** A valid book keeps its path as given; any other path is stored normalized. */
    public boolean isNormalized() {
        return isValid();
    }

    public boolean isOnline() {
        return header != null ? header.isOnline() : path != null && path.startsWith(BOOKMARK_PREFIX);
    }

    public boolean isLocked() {
        return header != null && header.isLocked();
    }

    /** The header, or null when the file is not a valid NDB book. */
    public HeaderElement getInfo() {
        return header;
    }

    public HeaderElement getHeader() {
        return header;
    }

    /** The file starts like an NDB file. */
    public boolean isNdbFile() {
        return file != null && file.isNdbFile();
    }

    /** The file is an .ndb file that could not be read. */
    public boolean hasError() {
        return file != null && file.hasError();
    }

    public int getBookId() {
        return header == null ? 0 : header.getBookId();
    }

    public String getBookName() {
        return header == null ? null : header.getBookName();
    }
}
