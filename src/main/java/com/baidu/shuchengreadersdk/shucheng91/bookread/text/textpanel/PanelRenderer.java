/*
 * Fits the chapter name to the page width and draws it left-aligned through TextDraw2. drawTitle
 * takes the status line's padding from StatusTextStyle and the header height from TextDraw2,
 * shortens the name with buildText, and then draws it.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;

import com.baidu.shuchengreadersdk.shucheng91.common.view.Padding;

/**
 * Draws the chapter name line above the text.
 */
public class PanelRenderer {

    /** The chapter name cut with "..." to what fits between the paddings. */
    public static String buildText(Paint paint, int width, Padding padding, String text) {
        if (text == null) {
            return "";
        }
        // A null padding leaves the whole width as room: width 400 with paddings 16 and 16 gives
        // 368.
        int room = width - (padding != null ? padding.left + padding.right : 0);
        if (paint.measureText(text) <= room) {
            return text;
        }
        // Counts the leading characters that fit in the room left after the ellipsis, e.g. 368
        // minus a 20-wide "..." gives 348. The max(0, …) keeps that limit from going negative, so
        // n becomes 0 and only "..." remains.
        int n = paint.breakText(text, true, Math.max(0, room - paint.measureText("...")), null);
        return text.substring(0, n) + "...";
    }

    /**
     * The text is drawn as given, without buildText; a null or empty text draws nothing.
     */
    public static void drawPanel(Canvas canvas, Paint paint, int width, int height, Padding padding, String text) {
        if (!TextUtils.isEmpty(text)) {
            TextDraw2.drawLeftAlignedText(canvas, paint, height, padding, text, 0);
        }
    }

    public static void drawTitle(Canvas canvas, Paint paint, String text) {
        if (canvas != null && !TextUtils.isEmpty(text)) {
            Padding padding = StatusTextStyle.getPadding();
            String shown = buildText(paint, canvas.getWidth(), padding, text);
            TextDraw2.drawLeftAlignedText(canvas, paint, TextDraw2.getHeaderHeight(), padding, shown, 0);
        }
    }

    public static int measureHeight(int heightMeasureSpec, Paint paint, Padding padding) {
        return TextDraw2.resolveHeight(heightMeasureSpec, paint, padding, 0);
    }
}
