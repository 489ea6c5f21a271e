package com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel;

/**
 * Measured text held across layouts; cleared when the font settings change.
 */
public class TextPaintCache {
    public static void clear() {
        TextLayoutConfig.reset();
    }
}
