/*
 * Gives a class's tag by passing it to TagHelper.getTag.
 */
package com.nd.android.pandareaderlib.parser.ndb;

public final class MagnifierLongPressTask {

    private MagnifierLongPressTask() {
    }

    /** See {@link TagHelper#getTag(Class)}. */
    public static String tagOf(Class<?> cls) {
        return TagHelper.getTag(cls);
    }
}
