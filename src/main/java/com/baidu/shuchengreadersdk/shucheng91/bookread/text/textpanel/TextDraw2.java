/*
 * Static helpers that draw and size the reading status strip. The time is left-aligned, the footer
 * centered and the battery icon right-aligned. Each is vertically centered within the strip height
 * and shifted down by the content height, so the strip sits below the page content. The three
 * public draw methods set the secondary font color and draw nothing when the canvas or paint is
 * null or StatusTextStyle is disabled. resolveHeight measures a view height for a line of this
 * text.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.setting.theme.ThemePreferences;
import com.baidu.shuchengreadersdk.shucheng91.common.view.Padding;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;

public class TextDraw2 {
    /**
     * There are three cases: read detail shown gives the rounded dimension, header mode 1 gives 2
     * dp, and anything else gives 0.
     */
    public static final int getHeaderHeight() {
        if (ReaderSettings.getInstance().isShowReadDetail()) {
            return (int) (ApplicationInit.appContext.getResources().getDimension(R.dimen.sc_read_ui_real_read_detail_height) + 0.5f);
        }
        if (ReaderSettings.getInstance().getHeaderMode() == 1) {
            return AppUtils.dipToPx(2.0f);
        }
        return 0;
    }

    public static final int getContentHeight(Canvas canvas) {
        return PageOverlay.getInstance().getContentHeight(canvas.getHeight());
    }

    public static void drawHeaderText(Canvas canvas, Paint paint, String str) {
        if (canvas != null && paint != null && StatusTextStyle.isEnabled()) {
            paint.setColor(ThemePreferences.getCurrentFontColorSecondary());
            // The header height is the band height, and dy set to the content height puts the band
            // just below the content.
            drawLeftAlignedText(canvas, paint, getHeaderHeight(), StatusTextStyle.getPadding(), str, getContentHeight(canvas));
        }
    }

    /**
     * Centers the ascent within the height minus top and bottom padding, then shifts by dy. For
     * example, with height = 60, pads 10 and ascent 30: (60 - 10 - 10 - 30) / 2 + 30 + 10 = 45, minus
     * leading, plus dy.
     */
    public static void drawLeftAlignedText(Canvas canvas, Paint paint, int height, Padding rect, String str, int dy) {
        if (canvas != null && paint != null) {
            paint.setTextAlign(Paint.Align.LEFT);
            int left = rect != null ? rect.left : 0;
            int top = rect != null ? rect.top : 0;
            int bottom = rect != null ? rect.bottom : 0;
            float x = left;
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            float ascent = -fontMetrics.ascent;
            canvas.drawText(str, x, ((((height - top) - bottom) - ascent) / 2.0f) + ascent - fontMetrics.leading + top + dy, paint);
        }
    }

    public static void drawFooterText(Canvas canvas, Paint paint, String str) {
        if (canvas != null && paint != null && StatusTextStyle.isEnabled()) {
            paint.setColor(ThemePreferences.getCurrentFontColorSecondary());
            // Unlike the header, the band height comes straight from the read-detail dimension,
            // not from getHeaderHeight.
            drawCenteredText(canvas, paint, canvas.getWidth(), (int) (ApplicationInit.appContext.getResources().getDimension(R.dimen.sc_read_ui_real_read_detail_height) + 0.5f), StatusTextStyle.getPadding(), str, getContentHeight(canvas));
        }
    }

    public static void drawCenteredText(Canvas canvas, Paint paint, int width, int height, Padding rect, String str, int dy) {
        if (canvas != null && paint != null) {
            paint.setTextAlign(Paint.Align.LEFT);
            int left = rect != null ? rect.left : 0;
            int top = rect != null ? rect.top : 0;
            int right = rect != null ? rect.right : 0;
            int bottom = rect != null ? rect.bottom : 0;
            // The alignment is LEFT, so x is the text's left edge, centered between the paddings.
            // For example, width 1080, pads 40 each and text width 200 give 40 + (1000 - 200) / 2
            // = 440.
            float x = left + ((((width - left) - right) - paint.measureText(str)) / 2.0f);
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            float ascent = -fontMetrics.ascent;
            canvas.drawText(str, x, ((((height - top) - bottom) - ascent) / 2.0f) + ascent - fontMetrics.leading + top + dy, paint);
        }
    }

    public static void drawBatteryIcon(Canvas canvas, Paint paint, float level) {
        if (canvas != null && paint != null && StatusTextStyle.isEnabled()) {
            paint.setColor(ThemePreferences.getCurrentFontColorSecondary());
            // The icon is 17 by 9 dp, centered in the same band as the footer.
            drawBatteryShape(canvas, paint, canvas.getWidth(), (int) (ApplicationInit.appContext.getResources().getDimension(R.dimen.sc_read_ui_real_read_detail_height) + 0.5f), StatusTextStyle.getPadding(), AppUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17.0f), AppUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9.0f), level, getContentHeight(canvas));
        }
    }

    /**
     * Draws a battery outline of size batteryWidth x batteryHeight at the right edge, filled in proportion to the level.
     */
    public static void drawBatteryShape(Canvas canvas, Paint paint, int width, int height, Padding rect, float batteryWidth, float batteryHeight, float level, int dy) {
        if (canvas != null && paint != null) {
            paint.setTextAlign(Paint.Align.LEFT);
            int right = rect != null ? rect.right : 0;
            int top = rect != null ? rect.top : 0;
            int bottom = rect != null ? rect.bottom : 0;
            float rightPadding = right;
            // For example, at density 3 with width 1080 and a right pad of 40, batteryWidth is 51
            // and batteryLeft is 989.
            float batteryLeft = (width - rightPadding) - batteryWidth;
            // For example, with band height 75, no padding and batteryHeight 27, the top is 24 +
            // dy.
            float batteryTop = ((((height - top) - bottom) - batteryHeight) / 2.0f) + top + dy;
            float dip = AppUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f);
            float dip2 = AppUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f);
            // Draws five 1 dp rectangles. The first is the nub in the rightmost 1 dp column, 4 dp
            // tall and centered vertically. The others are the left, top, right and bottom walls,
            // so the body spans batteryWidth minus the nub.
            canvas.drawRect(((batteryWidth + batteryLeft) - dip) - 0.0f, ((batteryHeight - dip2) / 2.0f) + batteryTop, ((batteryLeft + batteryWidth) - dip) + (dip - 0.0f), (((batteryHeight - dip2) / 2.0f) + batteryTop) + (dip2 - 0.0f), paint);
            canvas.drawRect(batteryLeft, batteryTop, batteryLeft + dip, batteryTop + batteryHeight, paint);
            canvas.drawRect(batteryLeft, batteryTop, (batteryLeft + batteryWidth) - dip, batteryTop + dip, paint);
            canvas.drawRect(((batteryWidth + batteryLeft) - dip) - dip, batteryTop, ((batteryLeft + batteryWidth) - dip) + (dip - dip), batteryTop + batteryHeight, paint);
            canvas.drawRect(batteryLeft, (batteryTop + batteryHeight) - dip, (batteryLeft + batteryWidth) - dip, ((batteryTop + batteryHeight) - dip) + dip, paint);
            float insetLeft = AppUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f);
            float insetTop = AppUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f);
            float insetRight = AppUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.5f);
            float insetBottom = AppUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f);
            float fillTop = insetTop + batteryTop;
            // Fill width scales with level, so level is taken as 0..1. The right inset of 2.5 dp covers
            // the wall, the nub and a 0.5 dp gap, matching the 0.5 dp gap on the left. For
            // example, at density 3 with batteryWidth = 51: (51 - 4.5 - 7.5) × 0.5 = 19.5 px.
            canvas.drawRect(batteryLeft + insetLeft, fillTop, (((batteryWidth - insetLeft) - insetRight) * level) + (insetLeft + batteryLeft), fillTop + ((batteryHeight - insetTop) - insetBottom), paint);
        }
    }

    /**
     * For EXACTLY (1073741824), returns the spec size. Otherwise returns padding plus the larger
     * of the font height and minHeight, rounded, and for AT_MOST (Integer.MIN_VALUE) caps that at the spec
     * size.
     */
    public static int resolveHeight(int heightMeasureSpec, Paint paint, Padding rect, float minHeight) {
        // A null paint gives 0 regardless of the spec.
        if (paint == null) {
            return 0;
        }
        int mode = View.MeasureSpec.getMode(heightMeasureSpec);
        int size = View.MeasureSpec.getSize(heightMeasureSpec);
        if (mode == View.MeasureSpec.EXACTLY) {
            return size;
        }
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        int top = rect != null ? rect.top : 0;
        int bottom = rect != null ? rect.bottom : 0;
        float fontHeight = fontMetrics.bottom - fontMetrics.top;
        if (minHeight > fontHeight) {
            fontHeight = minHeight;
        }
        // For example, font height 28.4 with minHeight 30 and pads 10 + 10 gives 50. AT_MOST with
        // size 40 caps that at 40, and UNSPECIFIED returns 50.
        int height = top + bottom + ((int) (fontHeight + 0.5f));
        return mode == View.MeasureSpec.AT_MOST ? Math.min(height, size) : height;
    }
}
