/*
 * Draws the three parts of the page banner (time, percent and battery) and measures its height,
 * handing every call straight to TextDraw2. drawTime and drawPercent draw nothing for a null text,
 * while drawBattery draws on every call.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.baidu.shuchengreadersdk.shucheng91.common.view.Padding;

/**
 * Draws the status banner: time on the left, percent in the middle, battery on the right.
 */
public class BannerRenderer {

    public static BannerRenderer create() {
        return new BannerRenderer();
    }

    public static void drawTime(Canvas canvas, Paint paint, int height, Padding padding, String text, int dy) {
        if (text != null) {
            TextDraw2.drawLeftAlignedText(canvas, paint, height, padding, text, dy);
        }
    }

    public static void drawPercent(Canvas canvas, Paint paint, int width, int height, Padding padding, String text, int dy) {
        if (text != null) {
            TextDraw2.drawCenteredText(canvas, paint, width, height, padding, text, dy);
        }
    }

    /**
     * Unlike the text parts, the battery has no null case: batteryWidth, batteryHeight and level
     * go to TextDraw2 as given, with no clamping here.
     */
    public static void drawBattery(Canvas canvas, Paint paint, int width, int height, Padding padding,
            float batteryWidth, float batteryHeight, float level, int dy) {
        TextDraw2.drawBatteryShape(canvas, paint, width, height, padding, batteryWidth, batteryHeight, level, dy);
    }

    /**
     * minHeight is passed on as given; PanelRenderer.measureHeight makes the same call with 0.
     */
    public static int measureBannerHeight(int heightMeasureSpec, Paint paint, Padding padding, float minHeight) {
        return TextDraw2.resolveHeight(heightMeasureSpec, paint, padding, minHeight);
    }
}
