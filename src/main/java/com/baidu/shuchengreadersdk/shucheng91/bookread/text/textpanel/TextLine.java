/*
 * Holds one line's text, its sideways offset and its selection flag, plus a reference to the
 * owning TextDraw.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel;

public class TextLine {

    /**
     * Is the text selected
     */
    public boolean selected;

    /**
     * Sideways offset
     */
    public float offset;

    /**
     * Text content
     */
    public String text;
    final TextDraw owner;

    public TextLine(TextDraw textDraw, boolean isSelected, float xOffset, String content) {
        owner = textDraw;
        // These defaults are overwritten at once by the constructor arguments.
        selected = false;
        offset = 0.0f;
        selected = isSelected;
        offset = xOffset;
        text = content;
    }
}
