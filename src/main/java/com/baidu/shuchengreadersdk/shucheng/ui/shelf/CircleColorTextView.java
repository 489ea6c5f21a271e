/*
 * Draws a filled circle centered in the view, with up to two centered lines of text over it, all
 * painted in onDraw with one shared Paint. Colors, sizes and texts come from the
 * sc_CircleColorTextView styled attributes. Five setters change the circle color or a line's text
 * or color afterwards; each redraws when the view is shown and requests a layout otherwise. The
 * text block is placed from the nominal text sizes plus a divider gap, so the two lines are
 * centered vertically as a group.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.shelf;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.shuchengreadersdk.R;

/**
 * 类说明：圆形背景，两行文字居中显示
 */
public class CircleColorTextView extends View {
    private int circleColor;
    private CharSequence text1;
    private CharSequence text2;
    private int textSize1;
    private int textColor1;
    private int textSize2;
    private int textColor2;
    /**
     * Gap in pixels between the two lines, added to the second line's baseline.
     */
    private int textDivider;
    private Paint paint;
    private Context context;

    public CircleColorTextView(Context context) {
        this(context, null);
    }

    public CircleColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        TypedArray typedArray = null;
        try {
            // Missing attributes default to zero, so an unset size gives 0px text and an unset
            // color is fully transparent.
            typedArray = this.context.obtainStyledAttributes(attrs,
                    R.styleable.sc_CircleColorTextView, 0, 0);
            text1 = typedArray.getString(R.styleable.sc_CircleColorTextView_cctvText1);
            text2 = typedArray.getString(R.styleable.sc_CircleColorTextView_cctvText2);
            textSize1 = (int) typedArray.getDimension(R.styleable.sc_CircleColorTextView_cctvTextSize1, 0);
            textSize2 = (int) typedArray.getDimension(R.styleable.sc_CircleColorTextView_cctvTextSize2, 0);
            textColor1 = typedArray.getColor(R.styleable.sc_CircleColorTextView_cctvTextColor1, 0);
            textColor2 = typedArray.getColor(R.styleable.sc_CircleColorTextView_cctvTextColor2, 0);
            circleColor= typedArray.getColor(R.styleable.sc_CircleColorTextView_cctvCircleColor, 0);
            textDivider =  (int) typedArray.getDimension(R.styleable.sc_CircleColorTextView_cctvTextDivider, 0);
        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            if (typedArray != null) typedArray.recycle();
        }
        initPaint();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        drawCircle(canvas);
        drawTexts(canvas);
    }

    private void initPaint() {
        paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setSubpixelText(true);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    private void drawCircle(Canvas canvas) {
        int cx = getWidth() / 2;
        int cy = getHeight() / 2;
        // The radius uses the shorter side, so in a non-square view the circle fits the narrower
        // dimension.
        int radius = Math.min(getWidth(), getHeight()) / 2;
        paint.setColor(circleColor);
        canvas.drawCircle(cx, cy, radius, paint);
    }

    private void drawTexts(Canvas canvas) {
        int cy = getHeight()/2;
        int cx = getWidth()/2;
        // Centers a block of height textSize1 + divider + textSize2 on cy and puts the first
        // baseline textSize1 below the block top; e.g. height 100, sizes 20 and 14, divider 10
        // give y = 50 - 22 + 20 = 48.
        int y =  cy - (textSize1 + textDivider + textSize2)/2 + textSize1;//起点y

        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize1);
        paint.setColor(textColor1);
        Paint.FontMetrics fm = paint.getFontMetrics();
        if ( !TextUtils.isEmpty(text1) ) {
            // ascent - top is zero or positive, so this moves the baseline up by the extra
            // headroom the font reserves above its ascent.
            y -= (fm.ascent - fm.top); // 文字0点坐标从上到下的距离
            canvas.drawText(text1.toString(), cx, y, paint);
        } else {
            // With no first line, y stays at the first-line position and is corrected with the
            // second size's metrics, so the second line lands where it would sit under a first
            // line.
            paint.setTextSize(textSize2); // 若第一个文字不存在时，以第二个文字的大小作为偏移量
            fm = paint.getFontMetrics();
            y -= (fm.ascent - fm.top);
        }

        if ( !TextUtils.isEmpty(text2) ) {
            // The second baseline lies divider plus textSize2 below the first.
            y =  y + textDivider + textSize2;//第二行距离第一行的距离
            paint.setTextSize(textSize2);
            paint.setColor(textColor2);
            canvas.drawText(text2.toString(), cx, y, paint);
        }
    }

    /**
     * 设置圆形颜色
     */
    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        // A shown view is redrawn at once; a hidden one is only marked for layout and picks up the
        // value whenever it is next drawn. The other setters follow the same rule.
        if (isShown()) {
            invalidate();
        } else {
            forceLayout();
        }
    }

    /**
     * 第一行文字
     */
    public void setText1(CharSequence text1) {
        this.text1 = text1;
        if (isShown()) {
            invalidate();
        } else {
            forceLayout();
        }
    }

    /**
     * 第二行文字
     */
    public void setText2(CharSequence text2) {
        this.text2 = text2;
        if (isShown()) {
            invalidate();
        } else {
            forceLayout();
        }
    }

    /**
     * 第一行文字颜色
     */
    public void setTextColor1(int textColor1) {
        this.textColor1 = textColor1;
        if (isShown()) {
            invalidate();
        } else {
            forceLayout();
        }
    }

    /**
     * 第二行文字颜色
     */
    public void setTextColor2(int textColor2) {
        this.textColor2 = textColor2;
        if (isShown()) {
            invalidate();
        } else {
            forceLayout();
        }
    }

}
