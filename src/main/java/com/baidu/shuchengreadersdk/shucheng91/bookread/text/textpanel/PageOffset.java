/*
 * Holds a page index and a float offset into that page; both start at zero.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel;

public class PageOffset {
    final TextDraw owner;

    public PageOffset(TextDraw textDraw) {
        owner = textDraw;
        index = 0;
        offset = 0.0f;
    }

    // Page index
    public int index;

    // Offset within the page
    public float offset;
}
