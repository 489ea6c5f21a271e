/*
 * Shows a book cover by wrapping every image it is given in a CoverDrawable, which draws the shade
 * frame, the title and the bottom strip. The view keeps the cover options in plain fields and
 * copies them into that drawable at the start of each onDraw, so a setter shows up on the next
 * redraw. After the drawable it paints an update-count badge in the top-right corner. It dims the
 * image with a color filter while pressed, or for as long as the always-pressed style is on.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.shelf;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;

public class BookCoverImageView extends ImageView {

    private boolean updateVisible;
    private boolean shadowVisible;
    private String updateText;
    private ColorMatrixColorFilter pressedColorFilter;
    private Paint paint;
    private float textSize;

    private int coverTextType;
    private boolean coverTextVisible;
    private String coverText;
    private boolean coverBottomTextVisible;
    private String coverBottomText;
    private int coverBottomTextBgColor;
    /**
     * When true, lifting the finger keeps the pressed color filter on; it is set through
     * setAlwaysPressedStyle.
     */
    private boolean alwaysPressed;
    /**
     * Last id loaded through setImageResource; every other image source resets it to zero, so the
     * same id loads again next time.
     */
    private int coverResId;
    /**
     * Current wrapped drawable, or null when wrapping failed; onDraw configures it before each
     * draw.
     */
    private CoverDrawable coverDrawable;

    public BookCoverImageView(Context context) {
        this(context, null);
    }

    public BookCoverImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BookCoverImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        updateVisible = false;
        shadowVisible = true;
        coverTextType = 0;
        coverTextVisible = false;
        coverText = "";
        coverBottomTextVisible = false;
        coverBottomTextBgColor = Color.parseColor("#ff453e");
        alwaysPressed = false;
        initView(context);
    }

    /**
     * Turning the style on applies the pressed filter at once; turning it off only clears the
     * flag, so the filter stays until the next setPressed(false).
     */
    public void setAlwaysPressedStyle(boolean alwaysPressedStyle) {
        alwaysPressed = alwaysPressedStyle;
        if (alwaysPressed) {
            setPressed(alwaysPressedStyle);
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // Resetting coverResId lets a later setImageResource with the previous id load again
        // instead of being skipped.
        coverResId = 0;
        // An existing CoverDrawable is reused, any other drawable is rendered to a bitmap and
        // framed, and null gives null.
        coverDrawable = CoverDrawable.wrap(drawable, getResources());
        super.setImageDrawable(coverDrawable);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        coverResId = 0;
        coverDrawable = CoverDrawable.create(bitmap, getResources());
        super.setImageDrawable(coverDrawable);
    }

    @Override
    public void setImageResource(int resId) {
        // Setting the same id twice in a row keeps the existing drawable, along with its
        // already-scaled text state.
        if (coverResId != resId) {
            coverResId = resId;
            coverDrawable = createCoverDrawable();
            super.setImageDrawable(coverDrawable);
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        // The superclass decodes the URI into a drawable; passing that back through
        // setImageDrawable wraps it like any other image.
        super.setImageURI(uri);
        setImageDrawable(getDrawable());
    }

    private CoverDrawable createCoverDrawable() {
        Resources res = getResources();
        CoverDrawable coverDrawable = null;
        if (res != null) {
            Drawable d = null;
            if (coverResId != 0) {
                try {
                    d = res.getDrawable(coverResId);
                } catch (Resources.NotFoundException ex) {
                    // Clearing the id after a missing resource means the same id is tried again on
                    // the next call; the wrap below then gets null and returns null.
                    coverResId = 0;
                }
            }
            coverDrawable = CoverDrawable.wrap(d, getResources());
            d = coverDrawable;
        }
        return coverDrawable;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Options are pushed into the drawable on every frame, so a setter only needs a redraw;
        // setTitleStyle here also resets the drawable's title text size each time.
        if (coverDrawable != null) {
            coverDrawable.setCompositeEnabled(shadowVisible);
            coverDrawable.setTitleStyle(coverTextType);
            coverDrawable.setTitleVisible(coverTextVisible);
            coverDrawable.setTitleText(coverText);
            coverDrawable.setBottomText(coverBottomText);
            coverDrawable.setBottomTextColor(coverBottomTextBgColor);
            coverDrawable.setBottomVisible(coverBottomTextVisible);
        }
        super.onDraw(canvas);
        // The badge is painted after the cover so it lies on top of it.
        drawUpdateBadge(canvas);
    }

    private void drawUpdateBadge(Canvas canvas) {
        if(updateVisible && updateText != null) {
            Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
            paint.setColor(Color.parseColor("#ff453e"));
            paint.setTextSize(textSize);
            paint.getFontMetrics(fontMetrics);
            // Example: with textSize 36 the badge has 12px horizontal and 3px vertical padding,
            // and its right edge meets the canvas edge because x + textLength + padding equals the
            // width.
            float padding = textSize / 3;
            float verticalPadding = textSize / 12;
            float textLength = paint.measureText(updateText);
            float x = canvas.getWidth() - textLength - padding;
            // The baseline sits one full line height plus the vertical padding below the top,
            // which puts the rounded box's top at fontMetrics.bottom.
            float y = (fontMetrics.bottom - fontMetrics.top) + verticalPadding;
            RectF rectF = new RectF(x - padding, y + fontMetrics.top - verticalPadding, x + textLength + padding, y + fontMetrics.bottom + verticalPadding);
            canvas.drawRoundRect(rectF, verticalPadding, verticalPadding, paint);
            paint.setColor(Color.WHITE);
            canvas.drawText(updateText, x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The pressed state follows the finger directly; the event still goes to the
                // superclass so its own click handling runs.
                setPressed(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);

        applyPressedFilter(pressed);
    }

    private void applyPressedFilter(boolean pressed) {
        if (pressed) {
            setColorFilter(pressedColorFilter);
        } else {
            // In the always-pressed style, release keeps the filter.
            if(!alwaysPressed) {
                clearColorFilter();
            }
        }
    }

    private final void initView(Context context) {
        // On one specific device model the view is switched to software layering.
        if (Build.MODEL.equals("HM 1SW")) {
            AppUtils.setLayerTypeDefault(this, View.LAYER_TYPE_SOFTWARE);
        }

        ColorMatrix colorMatrix = new ColorMatrix();
        // Scales red, green and blue to 80% and adds a small constant offset while leaving alpha
        // unchanged, which dims the cover when pressed.
        colorMatrix.set(new float[]{
           0.8f, 0.0f, 0.0f, 0.0f, 0.7f,
           0.0f, 0.8f, 0.0f, 0.0f, 0.7f,
           0.0f, 0.0f, 0.8f, 0.0f, 0.7f,
           0.0f, 0.0f, 0.0f, 1.0f, 0.0f
        });
        pressedColorFilter = new ColorMatrixColorFilter(colorMatrix);
        // CENTER_INSIDE keeps the whole cover visible and only ever scales it down.
        setScaleType(ScaleType.CENTER_INSIDE);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // This 12sp size is also the badge text size, and the top padding is derived from it: at
        // textSize 36 the image is pushed down 12px.
        textSize = toPx(getResources(), TypedValue.COMPLEX_UNIT_SP, 12);
        setPadding(0, (int) (textSize / 3), 0, 0);
    }

    public void setShadowVisible(boolean shadowVisible) {
        this.shadowVisible = shadowVisible;
    }

    public void setUpdateVisible(boolean visible) {
        updateVisible = visible;
    }

    public void setUpdateText(String updateText) {
        // Null or empty text is ignored and the previous badge text stays; the badge draws nothing
        // until some non-empty text has been set.
        if(!TextUtils.isEmpty(updateText)){
            this.updateText = updateText;
        }
    }

    public void setCoverTextVisible(boolean visible) {
        coverTextVisible = visible;
    }

    /**
     * Converts a value in the given TypedValue unit to pixels with the display metrics;
     * CoverDrawable uses it for its text sizes and offsets too.
     */
    static float toPx(Resources r, int unit, float dipValue) {
        return TypedValue.applyDimension(unit, dipValue, r.getDisplayMetrics());
    }

    public void setCoverTextType(int type){
        coverTextType = type;
    }

    public void setCoverText(String coverText) {
        this.coverText = coverText;
    }

    public void setCoverBottomTextVisible(boolean visible) {
        coverBottomTextVisible = visible;
    }

    public void setCoverBottomText(String bottomText) {
        coverBottomText = bottomText;
    }

    public void setCoverBottomTextBgColor(int coverBottomTextBgColor) {
        this.coverBottomTextBgColor = coverBottomTextBgColor;
    }
}
