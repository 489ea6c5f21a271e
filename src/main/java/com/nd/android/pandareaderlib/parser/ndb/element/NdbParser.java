package com.nd.android.pandareaderlib.parser.ndb.element;

import com.nd.android.pandareaderlib.parser.ndb.NdbException;
import com.nd.android.pandareaderlib.parser.ndb.NdbFile;

/** Opens an NDB book for a loader. */
public class NdbParser {

    private final String path;
    private NdbFile file;

    public NdbParser(String path) {
        this.path = path;
    }

    /** Reads the book's header and chapter index. */
    public NdbFile parse() throws NdbException {
        NdbFile f = NdbFile.open(path);
        if (!f.isValid()) {
            throw new NdbException("cannot read " + path + ": " + f.getError());
        }
        file = f;
        return f;
    }

    public String getFilePath() {
        return path;
    }

    /** The book type, 0 before {@link #parse()}. */
    public int getType() {
        return file == null ? 0 : file.getType();
    }
}
