/*
 * Draws a status panel showing the chapter name, fitted by PanelRenderer to the view's width and
 * padding. Each draw may also send message 0 to an attached Handler, at most once per refresh
 * interval. This ties that notification to redraws rather than to a timer. Setters store their
 * value and invalidate. One shared Paint holds the color and text size. Width uses the default
 * sizing, and PanelRenderer computes the height from the paint and padding.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.baidu.shuchengreadersdk.shucheng91.common.view.Padding;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;

// Status panel view showing the chapter name.
public class StatePanelView extends View {

    private Paint paint;
    private float percent;
    private String chapterName;
    /**
     * 60000 ms, so the handler is notified at most once a minute. The field is static, so every
     * instance shares it.
     */
    private static int refreshIntervalMs = 60000;
    private Padding padding;
    /**
     * Starts at 0, so a draw before any handler is attached passes the interval check. That draw
     * sends nothing, because the handler is still null.
     */
    private long lastRefreshTime = 0;
    private Handler historyHandler = null;

    public StatePanelView(Context context) {
        this(context, null);
    }

    public StatePanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatePanelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.BLACK);
        paint.setTextSize(AppUtils.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10));
    }

    public void setHistoryHandler(Handler historyHandler){
        // Resetting the clock here means the first message comes one full interval after the
        // handler is attached, not at the next draw.
        lastRefreshTime = System.currentTimeMillis();
        this.historyHandler = historyHandler;
    }

    private void drawState(Canvas g) {
        long currentTime = System.currentTimeMillis();
        // Notify the history handler at most once per refresh interval
        if (currentTime - lastRefreshTime >= refreshIntervalMs) {
            // The timestamp is updated even when no handler is set, so the interval always counts
            // from the last check that passed.
            lastRefreshTime = currentTime;
            if (historyHandler != null) {
                historyHandler.sendEmptyMessage(0);
            }
        }
        int w = getWidth();
        int h = getHeight();
        // The Padding is reused across frames and refreshed each draw, so padding changes after
        // the first draw are honored.
        if (padding == null) {
            padding = new Padding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        } else {
            padding.left = getPaddingLeft();
            padding.top = getPaddingTop();
            padding.right = getPaddingRight();
            padding.bottom = getPaddingBottom();
        }
        String textContent = PanelRenderer.buildText(paint, w, padding, chapterName);
        PanelRenderer.drawPanel(g, paint, w, h, padding, textContent);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawState(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    private int measureWidth(int widthMeasureSpec) {
        return getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
    }

    private int measureHeight(int heightMeasureSpec) {
        // A fresh Padding is built here because measuring runs before the first draw, when the
        // shared one is still null.
        Padding padding = new Padding(getPaddingLeft(), getPaddingTop(), getPaddingRight(),
                getPaddingBottom());
        return PanelRenderer.measureHeight(heightMeasureSpec, paint, padding);
    }


    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
        invalidate();
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        // This invalidates, so the new name is drawn at the next frame.
        this.chapterName = chapterName;
        invalidate();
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

}
