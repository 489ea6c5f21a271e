package com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.setting.theme.ThemePreferences;
import com.baidu.shuchengreadersdk.shucheng91.common.view.Padding;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;

public class TextDraw2 {
    /**
     * Returns the read-detail dimension rounded to pixels when details are shown, 2 dp when header
     * mode is 1, and 0 otherwise.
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

    /**
     * This value is passed to the draw helpers as their vertical offset.
     */
    public static final int getContentHeight(Canvas canvas) {
        return PageOverlay.getInstance().getContentHeight(canvas.getHeight());
    }

    public static void drawHeaderText(Canvas canvas, Paint paint, String str) {
        if (canvas != null && paint != null && StatusTextStyle.isEnabled()) {
            paint.setColor(ThemePreferences.getCurrentFontColorSecondary());
            drawLeftAlignedText(canvas, paint, getHeaderHeight(), StatusTextStyle.getPadding(), str, getContentHeight(canvas));
        }
    }

    /**
     * Centers the ascent within height i minus top and bottom padding, then shifts by i2. For
     * example, with i = 60, pads 10 and ascent 30: (60 - 10 - 10 - 30) / 2 + 30 + 10 = 45, minus
     * leading, plus i2.
     */
    public static void drawLeftAlignedText(Canvas canvas, Paint paint, int i, Padding rect, String str, int i2) {
        if (canvas != null && paint != null) {
            paint.setTextAlign(Paint.Align.LEFT);
            int i3 = rect != null ? rect.left : 0;
            int i4 = rect != null ? rect.top : 0;
            int i5 = rect != null ? rect.bottom : 0;
            float f = i3;
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            float f2 = -fontMetrics.ascent;
            canvas.drawText(str, f, ((((i - i4) - i5) - f2) / 2.0f) + f2 - fontMetrics.leading + i4 + i2, paint);
        }
    }

    public static void drawFooterText(Canvas canvas, Paint paint, String str) {
        if (canvas != null && paint != null && StatusTextStyle.isEnabled()) {
            paint.setColor(ThemePreferences.getCurrentFontColorSecondary());
            drawCenteredText(canvas, paint, canvas.getWidth(), (int) (ApplicationInit.appContext.getResources().getDimension(R.dimen.sc_read_ui_real_read_detail_height) + 0.5f), StatusTextStyle.getPadding(), str, getContentHeight(canvas));
        }
    }

    /**
     * Centers the measured text between the left and right padding, e.g. 20 + (1080 - 40 - 200) /
     * 2 = 440. Align is forced to LEFT because x is already the left edge. Vertical placement
     * follows drawLeftAlignedText.
     */
    public static void drawCenteredText(Canvas canvas, Paint paint, int i, int i2, Padding rect, String str, int i3) {
        if (canvas != null && paint != null) {
            paint.setTextAlign(Paint.Align.LEFT);
            int i4 = rect != null ? rect.left : 0;
            int i5 = rect != null ? rect.top : 0;
            int i6 = rect != null ? rect.right : 0;
            int i7 = rect != null ? rect.bottom : 0;
            float measureText = i4 + ((((i - i4) - i6) - paint.measureText(str)) / 2.0f);
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            float f = -fontMetrics.ascent;
            canvas.drawText(str, measureText, ((((i2 - i5) - i7) - f) / 2.0f) + f - fontMetrics.leading + i5 + i3, paint);
        }
    }

    public static void drawBatteryIcon(Canvas canvas, Paint paint, float f) {
        if (canvas != null && paint != null && StatusTextStyle.isEnabled()) {
            paint.setColor(ThemePreferences.getCurrentFontColorSecondary());
            drawBatteryShape(canvas, paint, canvas.getWidth(), (int) (ApplicationInit.appContext.getResources().getDimension(R.dimen.sc_read_ui_real_read_detail_height) + 0.5f), StatusTextStyle.getPadding(), AppUtils.applyDimension(1, 17.0f), AppUtils.applyDimension(1, 9.0f), f, getContentHeight(canvas));
        }
    }

    /**
     * Draws a battery outline of size f x f2 at the right edge, filled in proportion to the level f3.
     */
    public static void drawBatteryShape(Canvas canvas, Paint paint, int i, int i2, Padding rect, float f, float f2, float f3, int i3) {
        if (canvas != null && paint != null) {
            paint.setTextAlign(Paint.Align.LEFT);
            int i4 = rect != null ? rect.right : 0;
            int i5 = rect != null ? rect.top : 0;
            int i6 = rect != null ? rect.bottom : 0;
            float f4 = i4;
            // Right-aligned left edge, e.g. 1080 - 20 - 51 = 1009.
            float f5 = (i - f4) - f;
            float f6 = ((((i2 - i5) - i6) - f2) / 2.0f) + i5 + i3;
            float dip = AppUtils.applyDimension(1, 1.0f);
            float dip2 = AppUtils.applyDimension(1, 4.0f);
            // The terminal nub is 1 dp wide and 4 dp tall, centered on the rightmost 1 dp. The
            // outline walls below end 1 dp before it.
            canvas.drawRect(((f + f5) - dip) - 0.0f, ((f2 - dip2) / 2.0f) + f6, ((f5 + f) - dip) + (dip - 0.0f), (((f2 - dip2) / 2.0f) + f6) + (dip2 - 0.0f), paint);
            canvas.drawRect(f5, f6, f5 + dip, f6 + f2, paint);
            canvas.drawRect(f5, f6, (f5 + f) - dip, f6 + dip, paint);
            canvas.drawRect(((f + f5) - dip) - dip, f6, ((f5 + f) - dip) + (dip - dip), f6 + f2, paint);
            canvas.drawRect(f5, (f6 + f2) - dip, (f5 + f) - dip, ((f6 + f2) - dip) + dip, paint);
            float insetLeft = AppUtils.applyDimension(1, 1.5f);
            float insetTop = AppUtils.applyDimension(1, 1.5f);
            float insetRight = AppUtils.applyDimension(1, 2.5f);
            float insetBottom = AppUtils.applyDimension(1, 1.5f);
            float fillTop = insetTop + f6;
            // Fill width scales with f3, so f3 is taken as 0..1. The right inset of 2.5 dp covers
            // the wall, the nub and a 0.5 dp gap, matching the 0.5 dp gap on the left. For
            // example, at density 3 with f = 51: (51 - 4.5 - 7.5) × 0.5 = 19.5 px.
            canvas.drawRect(f5 + insetLeft, fillTop, (((f - insetLeft) - insetRight) * f3) + (insetLeft + f5), fillTop + ((f2 - insetTop) - insetBottom), paint);
        }
    }

    /**
     * For EXACTLY (1073741824), returns the spec size. Otherwise returns padding plus the larger
     * of the font height and f, rounded, and for AT_MOST (Integer.MIN_VALUE) caps that at the spec
     * size.
     */
    public static int resolveHeight(int i, Paint paint, Padding rect, float f) {
        if (paint == null) {
            return 0;
        }
        int mode = View.MeasureSpec.getMode(i);
        int size = View.MeasureSpec.getSize(i);
        if (mode == 1073741824) {
            return size;
        }
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        int i2 = rect != null ? rect.top : 0;
        int i3 = rect != null ? rect.bottom : 0;
        float f2 = fontMetrics.bottom - fontMetrics.top;
        if (f > f2) {
            f2 = f;
        }
        int i4 = i2 + i3 + ((int) (f2 + 0.5f));
        return mode == Integer.MIN_VALUE ? Math.min(i4, size) : i4;
    }
}
