package com.nd.android.pandareaderlib.parser.ndb;

public final class NdbHelper {

    private NdbHelper() {
    }

    /** Closes the NDB file that is open. */
    public static void release() {
        StreamSource.getInstance().close();
    }
}
