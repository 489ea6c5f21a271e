/*
 * A TextView that rewraps its own text on the first draw, splitting it into lines measured against
 * the content width and cutting it to a line limit. When text is dropped, the last kept line ends
 * with "...". The fitted flag makes this run once per view, so text set after the first draw is
 * not refitted. The limit is the value given to setMaxLines, or the number of lines the content
 * height holds when that value is 0 or 1.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class AutoTextView extends TextView {

    private boolean fitted = false;
    private int maxLines;
    private String ellipsis = "...";

    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
        // Kept locally because onDraw reads it. Any value other than 0 (unset) or 1 overrides the
        // line count derived from the view height.
        this.maxLines = maxLines;
    }

    public AutoTextView(Context context) {
        super(context);
    }

    public AutoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!fitted) {
            fitted = true;
            String text = super.getText().toString();
            Paint paint = super.getPaint();
            // Width left for text after padding; every line built below must fit inside it.
            float leng = super.getWidth() - super.getPaddingLeft() - super.getPaddingRight();
            int textLengh = text.length();
            // Lines that fit the height, e.g. 100 px high with 24 px lines gives 4. This applies
            // only while the stored maxLines is 0 or 1.
            int maxLines = (super.getHeight() - super.getPaddingTop() - super.getPaddingBottom()) / super.getLineHeight();
            maxLines = (this.maxLines != 0 && this.maxLines != 1) ? this.maxLines : maxLines;
            super.setMaxLines(maxLines);
            List<String> textLine = new ArrayList<String>();
            int p1 = 0;
            int p2 = 1;
            // Split the text into lines that fit the view width
            while (p1 < textLengh) {
                // The character at p2-1 is a newline, so the line ends before it and the next line
                // starts just after it.
                if(text.substring(p2-1,p2).equals("\n")){
                    textLine.add(text.substring(p1,p2-1));
                    p1 = p2;
                    p2 += 1;
                    continue;
                }
                // The test p2 - 1 > p1 keeps at least one character per line, so a character wider
                // than the width is placed on a line of its own.
                if (paint.measureText(text, p1, p2) > leng && p2 - 1 > p1) {
                    textLine.add(text.substring(p1, p2 - 1));
                    p1 = p2 - 1;
                } else if (p2== textLengh) {
                    textLine.add(text.substring(p1, p2));
                    break;
                } else {
                    p2 += 1;
                }
            }
            StringBuffer textBuffer = new StringBuffer();
            // Everything fits, so the lines are joined with "\n" and nothing is cut.
            if (textLine.size() <= maxLines) {
                for (int i = 0; i < textLine.size(); i++) {
                    textBuffer.append((i == 0) ? "" : "\n").append(textLine.get(i));
                }
            } else {
                for (int i = 0; i < maxLines; i++) {
                    // Shorten the last visible line so the ellipsis fits
                    if (i == maxLines - 1) {
                        String tempStr = "";
                        // The whole line plus the ellipsis fits, so it is used as is.
                        if (paint.measureText(textLine.get(i) + ellipsis) <= leng) {
                            tempStr = textLine.get(i) + ellipsis;
                        } else {
                            // This finds the first prefix that overflows once the ellipsis is
                            // added, then keeps the prefix one character shorter. The result is
                            // the longest prefix that still fits with "...".
                            for (int j = 0; j < textLine.get(i).length(); j++) {
                                int end = j + 1;
                                if (paint.measureText(textLine.get(i).substring(0, end) + ellipsis) > leng) {
                                    tempStr = textLine.get(i).substring(0, j) + ellipsis;
                                    break;
                                }
                            }
                        }
                        textLine.set(i, tempStr);
                    }
                    textBuffer.append((i == 0) ? "" : "\n").append(textLine.get(i));
                }
            }
            // The rewrapped text, with explicit newlines, replaces the original text. Because
            // fitted is now true, later draws keep this version.
            super.setText(textBuffer.toString());
        }
        super.onDraw(canvas);
    }
}
