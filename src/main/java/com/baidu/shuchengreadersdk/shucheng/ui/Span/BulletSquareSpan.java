/*
 * Paragraph span that reserves a leading margin and draws a filled square bullet on the first line
 * of its text. The bullet is centred vertically on that line and can have its own colour. The
 * paint's style and colour are saved before drawing and restored after, so later text draws
 * unchanged. The span can be parcelled as indent, colour flag and colour.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.Span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Parcel;
import android.text.Layout;
import android.text.ParcelableSpan;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

public class BulletSquareSpan implements ParcelableSpan, LeadingMarginSpan {
    /**
     * Static, so one half-size is shared by every instance. The sized constructor changes it for
     * all spans, including ones already created.
     */
    private static int halfSize = 3;
    private static Path bulletPath = null;
    private final int indent;
    private final boolean useColor;
    private final int color;

    public BulletSquareSpan() {
        indent = 2;
        useColor = false;
        color = 0;
    }

    public BulletSquareSpan(int indent, int color, int size) {
        this.indent = indent;
        useColor = true;
        this.color = color;
        // Integer division: a size of 7 gives a half-size of 3, making the square 6 pixels wide.
        halfSize = size / 2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(indent);
        // The boolean is written as an int, 1 or 0, between indent and color; readers must use the
        // same order.
        parcel.writeInt(useColor ? 1 : 0);
        parcel.writeInt(color);
    }

    /**
     * The platform's ParcelableSpan also declares these (hidden) forms of writeToParcel and getSpanTypeId.
     */
    public void writeToParcelInternal(Parcel parcel, int flags) {
        writeToParcel(parcel, flags);
    }

    public int getSpanTypeIdInternal() {
        return getSpanTypeId();
    }

    @Override
    public int getLeadingMargin(boolean first) {
        // The margin is the bullet width plus indent. The no-argument form gives 2*3+2 = 8 pixels.
        return 2 * halfSize + indent;
    }

    @Override
    public void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        // Drawing only when the span starts at this line's start limits the bullet to the span's
        // first line.
        if (((Spanned) text).getSpanStart(this) == start) {
            android.graphics.Paint.Style oldStyle = paint.getStyle();
            int oldColor = 0;
            if (useColor) {
                oldColor = paint.getColor();
                paint.setColor(color);
            }

            paint.setStyle(android.graphics.Paint.Style.FILL);
            // Square centred vertically between top and bottom of the line
            canvas.drawRect(x + (dir - 1) * halfSize, (top + bottom) / 2.0F - halfSize, x + (dir + 1) * halfSize, halfSize + (top + bottom) / 2.0F, paint);
            if (useColor) {
                paint.setColor(oldColor);
            }

            paint.setStyle(oldStyle);
        }

    }

    @Override
    public int getSpanTypeId() {
        return 1215;
    }
}
