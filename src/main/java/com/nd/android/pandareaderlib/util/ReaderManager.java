package com.nd.android.pandareaderlib.util;

import java.util.HashMap;
import java.util.Map;

/** State kept for the book that is open; a viewer resets it when it opens another book. */
public final class ReaderManager {

    private static final ReaderManager INSTANCE = new ReaderManager();

    private final Map<String, Object> state = new HashMap<String, Object>();

    private ReaderManager() {
    }

    public static ReaderManager getInstance() {
        return INSTANCE;
    }

    public synchronized void reset() {
        state.clear();
    }
}
