package com.nd.android.pandareaderlib.common;

public final class ColorUtil {

    private ColorUtil() {
    }

    /** An RGB value stored in a book (0xRRGGBB) as an opaque Android colour. */
    public static int toColor(int rgb) {
        return 0xFF000000 | (rgb & 0xFFFFFF);
    }
}
