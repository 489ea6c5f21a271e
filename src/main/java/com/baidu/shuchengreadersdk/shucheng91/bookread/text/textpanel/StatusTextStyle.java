/*
 * Holds one lazily built paint and padding for the status line, shared by every caller, and asks
 * ReaderSettings whether that line is shown.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel;

import android.content.res.Resources;
import android.graphics.Paint;

import com.baidu.shuchengreadersdk.shucheng91.common.view.Padding;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;

/**
 * Paint and padding of the status line (clock, percent, battery) drawn on the page.
 */
public class StatusTextStyle {
    private static Paint paint;
    private static Padding padding;

    public static boolean isEnabled() {
        return ReaderSettings.getInstance().isShowReadDetail();
    }

    public static Paint getPaint() {
        if (paint == null) {
            // Built once with 12 sp text. Every later caller gets this same object, so a change
            // one caller makes, such as fake bold, is seen by all of them until it is undone.
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextSize(12.0f * Resources.getSystem().getDisplayMetrics().scaledDensity);
        }
        return paint;
    }

    public static Padding getPadding() {
        if (padding == null) {
            // 16 dp rounded to the nearest pixel: density 2.0 gives 32.5, which the cast cuts to
            // 32.
            int side = (int) (16.0f * Resources.getSystem().getDisplayMetrics().density + 0.5f);
            padding = new Padding(side, 0, side, 0);
        }
        return padding;
    }
}
