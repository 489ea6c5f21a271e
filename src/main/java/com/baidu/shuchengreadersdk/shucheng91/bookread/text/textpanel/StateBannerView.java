/*
 * Draws a one-line status banner from three cached values: a clock string, a progress string and a
 * battery level. Each setter formats or stores its value and calls invalidate, and onDraw hands
 * the strings to BannerRenderer. One shared Paint holds the color and text size for all three
 * parts, so setColor and setTextSize change everything at once. Width uses the default sizing.
 * Height comes from BannerRenderer and depends on the paint's text size and the bottom text size.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.baidu.shuchengreadersdk.shucheng91.common.view.Padding;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

// Status bar banner: time of day, reading progress and battery.
public class StateBannerView extends View {

    private Paint paint;

    /** Time of day, stored as "HH:mm". */
    private String timeText;

    /** Reading progress, stored as "##.#%". */
    private String percentText;

    private float timeTextSize;

    private float bottomTextSize;

    /**
     * Battery level
     */
    private float battery;

    private Padding padding;

    public StateBannerView(Context context) {
        this(context, null);
    }

    public StateBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateBannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    /**
     * Sizes are converted from sp and dp, so they scale with the display. The three setters at the
     * end give the banner something to draw before any caller sets values.
     */
    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.BLACK);
        paint.setTextSize(AppUtils.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10));
        // These two sizes are passed only to the battery drawing and to the height measurement.
        timeTextSize = AppUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17);
        bottomTextSize = AppUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9);
        setToNow();
        setPercent(0);
        setBattery(0);
    }

    public void setToNow() {
        String format = "HH:mm";
        // A new formatter is built on each call. The clock text only changes when setToNow is
        // called again.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        timeText = sdf.format(new Date());
        invalidate();
    }

    public void setPercent(float percent) {
        String format = "###0.0";
        // For example, 0.1234 becomes "12.3%" and 0 becomes "0.0%". The "###0" part means the
        // integer part is never empty.
        DecimalFormat decimalFormat = new DecimalFormat(format);
        percentText = decimalFormat.format(percent *100) + "%" ;
        invalidate();
    }

    /**
     * Set the battery level to draw on status bar
     */
    public void setBattery(float percent) {
        // The value is stored as given, with no clamping.
        battery = percent;
        invalidate();
    }

    public float getBattery() {
        return battery;
    }


    /**
     * Set color to paint, it use to draw all content in status bar by the same color.
     */
    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /**
     * Set text size to paint, it use to draw all content in status bar by the same text size.
     */
    public void setTextSize(float pixel) {
        paint.setTextSize(pixel);
        invalidate();
    }

    private void drawBanner(Canvas g) {
        int w = getWidth();
        int h = getHeight();
        // One Padding is reused across frames and refreshed from the view's current padding each
        // time, so padding changed after the first draw is still honored.
        if (padding == null) {
            padding = new Padding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        } else {
            padding.left = getPaddingLeft();
            padding.top = getPaddingTop();
            padding.right = getPaddingRight();
            padding.bottom = getPaddingBottom();
        }
        BannerRenderer.drawTime(g, paint, h, padding, timeText, 0);
        BannerRenderer.drawPercent(g, paint, w, h, padding, percentText, 0);
        BannerRenderer.drawBattery(g, paint, w, h, padding, timeTextSize, bottomTextSize, battery, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBanner(canvas);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    private int measureWidth(int widthMeasureSpec) {
        return getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
    }

    private int measureHeight(int heightMeasureSpec) {
        // A fresh Padding is built here because onMeasure runs before the first onDraw, when the
        // shared one is still null.
        Padding padding = new Padding(getPaddingLeft(), getPaddingTop(), getPaddingRight(),
                getPaddingBottom());
        return BannerRenderer.measureBannerHeight(heightMeasureSpec, paint, padding,
                bottomTextSize);
    }
}
