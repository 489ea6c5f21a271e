package com.nd.android.pandareaderlib.parser.ndb;

import com.nd.android.pandareaderlib.io.BinaryInput;

import java.io.IOException;

/** The NDB file that is open: elements read lazily load their data from it. */
public final class StreamSource {

    private static final StreamSource INSTANCE = new StreamSource();

    private String path;
    private int version;
    private BinaryInput input;

    private StreamSource() {
    }

    public static StreamSource getInstance() {
        return INSTANCE;
    }

    /** Makes {@code path} (format version {@code version}) the open file. */
    public synchronized void setSource(String path, int version) {
        close();
        this.path = path;
        this.version = version;
    }

    public synchronized String getPath() {
        return path;
    }

    public synchronized int getVersion() {
        return version;
    }

    /** The open file's input, opened on first use. */
    public synchronized BinaryInput openStream() throws IOException {
        if (path == null) {
            throw new NdbException("no NDB file open");
        }
        if (input == null) {
            input = new BinaryInput(path);
        }
        return input;
    }

    public synchronized void close() {
        if (input != null) {
            try {
                input.close();
            } catch (IOException e) {
                // nothing left to release
            }
            input = null;
        }
    }
}
