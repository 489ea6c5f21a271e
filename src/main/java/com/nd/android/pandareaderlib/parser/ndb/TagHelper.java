package com.nd.android.pandareaderlib.parser.ndb;

public final class TagHelper {

    private TagHelper() {
    }

    /** The log tag of a class: its simple name. */
    public static String getTag(Class<?> cls) {
        return cls.getSimpleName();
    }
}
