package com.nd.android.pandareaderlib.parser.ndb;

import java.io.IOException;

/** An NDB file that does not hold what its format says. */
public class NdbException extends IOException {

    public NdbException(String message) {
        super(message);
    }
}
