/*
 * Draws a page indicator whose item count and direction come from a CircleFlowSource. With six or
 * fewer items it paints one circle bitmap per item and a numbered, filled circle at the current
 * position. With more items it paints centred "current/total" text over a background bitmap
 * stretched to the text width. onPageSelected stores the position and redraws, and onMeasure sizes
 * the width from the same count, capped at six slots.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.common.BitmapUtils;
import com.baidu.shuchengreadersdk.shucheng91.common.view.SuperView;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;

public class CircleFlowIndicator extends SuperView implements FlowIndicator {
    private int radius = AppUtils.dipToPx(3);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int currentPosition;
    /**
     * Extra gap added after each circle bitmap; it stays 0 here, so the circles sit edge to edge.
     */
    private int spacing = 0;
    /**
     * Kept so that the page-info background in text mode is tinted with the same filter as the
     * circle paints.
     */
    private ColorFilter colorFilter;
    private CircleFlowSource flowListener;
    private Bitmap pageInfoBitmap = null;
    /**
     * Text width that pageInfoBitmap was last scaled to; it starts at 0, so the first real width
     * triggers a scale.
     */
    private float cachedWidth = 0f;
    private Paint textPaint;
    /**
     * Reused across draws; its contents are cleared before each use.
     */
    private StringBuffer indexBuffer;

    public CircleFlowIndicator(Context context) {
        super(context);
        // -1 is 0xFFFFFFFF, opaque white, the same as the defaults used by the attribute
        // constructor.
        setColors(-1, -1);
    }

    public CircleFlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.sc_CircleFlowIndicator);

        final int fillColor = array.getColor(R.styleable.sc_CircleFlowIndicator_fillColor, 0xFFFFFFFF);
        final int strokeColor = array.getColor(R.styleable.sc_CircleFlowIndicator_strokeColor, 0xFFFFFFFF);
        // Radius is read as a plain int attribute, keeping the 3 dp default when it is absent.
        this.radius = array.getInt(R.styleable.sc_CircleFlowIndicator_radius, radius);

        setColors(fillColor, strokeColor);

        // Recycled only after every attribute has been read.
        array.recycle();
    }

    private void setColors(int fillColor, int strokeColor) {
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(strokeColor);

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(fillColor);
    }

    /**
     * Built lazily on the first draw that needs text: white, 12 sp.
     */
    private Paint createTextPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(AppUtils.spToPixelFloat(12));
        paint.setColor(0xffffffff);
        return paint;
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // Stored as well as applied, because onDraw reuses it for the page-info background.
        colorFilter = cf;
        if (strokePaint != null) {
            strokePaint.setColorFilter(colorFilter);
        }
        if (fillPaint != null) {
            fillPaint.setColorFilter(colorFilter);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Without a source, three slots are assumed, matching measureWidth.
        int itemCount = 3;
        if (flowListener != null) {
            itemCount = flowListener.getCount();
        }
        if (itemCount <= 6) {
            Bitmap strokeBitmap = BitmapUtils.toBitmap(getContext().getResources().getDrawable((R.drawable.sc_shelf_circle)));
            // Horizontal step per item; with a 20 px bitmap, item i starts at paddingLeft + 20 *
            // i.
            int strokeWidth = strokeBitmap.getWidth() + spacing;
            for (int i = 0; i < itemCount && i < 6; ++i) {
                if (strokeBitmap != null && !strokeBitmap.isRecycled()) {

                if (i == currentPosition) {
                    Bitmap fillBitmap = BitmapUtils.toBitmap(getContext().getResources().getDrawable((R.drawable.sc_shelf_circle_selected)));
                    final int left = getPaddingLeft() + strokeWidth * i;
                    if (fillBitmap != null && !fillBitmap.isRecycled()) {
                        canvas.drawBitmap(fillBitmap,
                                left, (getHeight() - fillBitmap.getHeight()) / 2, fillPaint);
                    }

                    if (textPaint == null) {
                        textPaint = createTextPaint();
                    }
                    float textWidth = textPaint.measureText("" + (currentPosition + 1));
                    // Reversed sources show the raw position and others the 1-based one. X centres
                    // the text across the circle bitmap, and y puts the baseline one text size
                    // below the vertically centred top, raised by 2 dp.
                    canvas.drawText(flowListener != null && flowListener.isReversed() ? ("" + currentPosition) : ("" + (currentPosition + 1)),
                            left + (strokeBitmap.getWidth() - textWidth) / 2,
                            (getHeight() - textPaint.getTextSize()) / 2f + textPaint.getTextSize() - AppUtils.dipToPx(2),
                            textPaint);

                } else {

                    canvas.drawBitmap(strokeBitmap,
                            getPaddingLeft() + strokeWidth * i, (getHeight() - strokeBitmap.getHeight()) / 2, strokePaint);
                }
            }
            }
        } else {
            // Reached only with a source, since the default count of 3 takes the circle branch, so
            // flowListener is non-null below.
            if(textPaint == null){
                textPaint = createTextPaint();
            }
            if (indexBuffer == null) {
                indexBuffer = new StringBuffer("");
            } else {
                int len = indexBuffer.length();
                indexBuffer.delete(0, len);
            }
            String text;
            // For 10 items at position 3, the text is "4/10" normally and "3/9" when reversed.
            if (flowListener.isReversed()) {
                text = indexBuffer.append(currentPosition).append('/').append(itemCount -1).toString();
            } else {
                text = indexBuffer.append(currentPosition + 1).append('/').append(itemCount).toString();
            }

            float textWidth = textPaint.measureText(text);
            float startX = getPaddingLeft() + (getWidth() - textWidth) / 2f;
            // Same centred baseline as circle mode, but raised by 6 dp plus 1 px.
            float startY = (getHeight() - textPaint.getTextSize()) / 2f + textPaint.getTextSize() - AppUtils.dipToPx(6) - 1;
            // The background is centred horizontally 1 dp below the top padding; the filter is set
            // only for this bitmap and then cleared, so the text stays untinted.
            if (!BitmapUtils.isBitmapInvalid(getScaledPageInfoBitmap(textWidth))) {
                textPaint.setColorFilter(colorFilter);
                canvas.drawBitmap(pageInfoBitmap, (getWidth() - pageInfoBitmap.getWidth()) / 2, getPaddingTop() + AppUtils.dipToPx(1), textPaint);
                textPaint.setColorFilter(null);
            }
            canvas.drawText(text, startX, startY, textPaint);
        }
    }

    @Override
    public void onPageSelected(View view, int position) {
        currentPosition = position;
        invalidate();
    }

    public void setPosition(int position) {
        // Unlike onPageSelected, this does not invalidate; the new position shows on the next
        // draw.
        currentPosition = position;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec),
                measureHeight(heightMeasureSpec));
    }

    private int measureWidth(int measureSpec) {
        int mode = View.MeasureSpec.getMode(measureSpec);
        int size = View.MeasureSpec.getSize(measureSpec);
        int i = 3;
        if (flowListener != null) {
            i = flowListener.getCount();
        }
        if (i > 6) {
            i = 6;
        }
        // For 8 items the count caps at 6, giving six 19 dp slots plus 3 dp plus both paddings.
        int result = i * AppUtils.dipToPx(19) + getPaddingLeft() + getPaddingRight() + AppUtils.dipToPx(3);

        // Only AT_MOST clamps to the given size; EXACTLY and UNSPECIFIED both return the computed
        // width.
        if (mode == View.MeasureSpec.AT_MOST) {
            result = Math.min(result, size);
        }
        return result;
    }

    private int measureHeight(int measureSpec) {
        int result = 0;
        int mode = View.MeasureSpec.getMode(measureSpec);
        int size = View.MeasureSpec.getSize(measureSpec);
        if (mode == View.MeasureSpec.EXACTLY) {
            result = size;
        } else {
            // Any non-EXACTLY mode, AT_MOST included, gets a fixed 30 dp.
            result = AppUtils.dipToPx(30);
        }
        return result;
    }

    public void setFillColor(int fillColor) {
        fillPaint.setColor(fillColor);
        invalidate();
    }

    public void setStrokeColor(int strokeColor) {
        strokePaint.setColor(strokeColor);
        invalidate();
    }

    @Override
    public void setGetViewFlowListener(CircleFlowSource gvfl) {
        this.flowListener = gvfl;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Marks the view for a fresh measure on the next layout pass after a visibility change.
        forceLayout();
    }

    public int getCount() {
        // Returns 0 without a source, whereas drawing and measuring assume 3.
        return flowListener != null ? flowListener.getCount() : 0;
    }

    private Bitmap getScaledPageInfoBitmap(float textWidth) {
        // The background is loaded from resources once and then kept.
        if (pageInfoBitmap == null) {
            BitmapDrawable drawable = (BitmapDrawable) getContext().getResources().getDrawable(R.drawable.sc_bookshelf_pageinfo_bg);
            pageInfoBitmap = drawable.getBitmap();
        }
        if (cachedWidth != textWidth) {
            cachedWidth = textWidth;
            // Rescaled only when the text width changes; the new width is the text width plus 12
            // dp, and the height stays the bitmap's own.
            pageInfoBitmap = Bitmap.createScaledBitmap(pageInfoBitmap, (int) textWidth + AppUtils.dipToPx(12),
                    pageInfoBitmap.getHeight(), true);
        }
        return pageInfoBitmap;
    }
}
