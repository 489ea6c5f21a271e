package com.nd.android.pandareaderlib.parser.ndb;

import com.nd.android.pandareaderlib.io.BinaryInput;
import com.nd.android.pandareaderlib.parser.ndb.element.BaseElement;
import com.nd.android.pandareaderlib.parser.ndb.element.ChapterIndex;
import com.nd.android.pandareaderlib.parser.ndb.element.ContainerElement;
import com.nd.android.pandareaderlib.parser.ndb.element.HeaderElement;
import com.nd.android.pandareaderlib.util.Logger2;

import java.io.IOException;
import java.util.List;

/**
 * An NDB book file: the signature "NDB" 0x1A, the format version (short) and the offset of the
 * root page (int). The root page is a container whose first children are the book's header and
 * its chapter index; the other children are read when shown.
 */
public class NdbFile {

    static final byte[] SIGNATURE = {'N', 'D', 'B', 0x1A};

    private final String path;
    private int version;
    private ContainerElement root;
    private String error;
    private boolean signed;

    private NdbFile(String path) {
        this.path = path;
    }

    /** Closes the file opened last. */
    public static void reset() {
        StreamSource.getInstance().close();
    }

    /** Opens {@code path} and reads its header and chapter index; null if it cannot be read. */
    public static NdbFile open(String path) {
        NdbFile file = new NdbFile(path);
        try {
            file.read();
        } catch (Exception e) {
            Logger2.error(e);
            file.error = String.valueOf(e.getMessage());
        }
        return file;
    }

    private void read() throws Exception {
        BinaryInput input = new BinaryInput(path);
        try {
            byte[] sig = new byte[4];
            if (input.length() < 10) {
                throw new NdbException("too short for an NDB file");
            }
            input.readFully(sig);
            for (int i = 0; i < 4; i++) {
                if (sig[i] != SIGNATURE[i]) {
                    throw new NdbException("not an NDB file");
                }
            }
            signed = true;
            version = input.readShort();
            long rootOffset = input.readInt() & 0xFFFFFFFFL;
            if (rootOffset >= input.length()) {
                throw new NdbException("root page past the end");
            }
            StreamSource.getInstance().setSource(path, version);
            ContainerElement page = ContainerElement.at(rootOffset);
            if (!page.read(input, version, true)) {
                throw new NdbException("no root page");
            }
            root = page;
        } finally {
            input.close();
        }
    }

    public boolean isValid() {
        return root != null && getHeader() != null;
    }

    public boolean hasError() {
        return error != null;
    }

    public String getError() {
        return error;
    }

    /** True when the file starts like an NDB file, whether or not the rest reads. */
    public boolean isNdbFile() {
        return signed;
    }

    public int getVersion() {
        return version;
    }

    public HeaderElement getHeader() {
        return root == null ? null : root.getHeader();
    }

    /** The book type from the header (1 text book), 0 if unread. */
    public int getType() {
        HeaderElement header = getHeader();
        return header == null ? 0 : header.getBookType();
    }

    /** The chapter index; null if the book has none. */
    public ChapterIndex getChapterIndex() {
        if (root == null) {
            return null;
        }
        List<BaseElement> children = root.getChildren();
        for (BaseElement e : children) {
            if (e instanceof ChapterIndex) {
                return (ChapterIndex) e;
            }
        }
        return null;
    }

    public ContainerElement getRoot() {
        return root;
    }
}
