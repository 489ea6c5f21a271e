package com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel;

import android.graphics.Paint;

import java.util.HashMap;

/**
 * What a paragraph is laid out with: the text paint, the line width and the mode (page gap or
 * typeset mode). Character widths are measured once per paint size and kept until reset.
 * Drawing and page changes lock on this class.
 */
public class TextLayoutConfig {
    /** x given to a character that is not placed on the line (a dropped line break). */
    public static final float noWrapPosition = -1.0f;

    private static final HashMap<String, Float> widths = new HashMap<>();

    public final Paint paint;
    public final int width;
    public final int mode;

    public TextLayoutConfig(Paint paint, int width, int mode) {
        this.paint = paint;
        this.width = width;
        this.mode = mode;
    }

    public float charWidth(char c) {
        String key = paint.getTextSize() + ":" + paint.isFakeBoldText() + ":" + c;
        synchronized (widths) {
            Float w = widths.get(key);
            if (w == null) {
                w = paint.measureText(String.valueOf(c));
                widths.put(key, w);
            }
            return w;
        }
    }

    /** Drops the measured widths, after a font change. */
    public static void reset() {
        synchronized (widths) {
            widths.clear();
        }
    }
}
