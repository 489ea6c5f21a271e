/*
 * FrameLayout holding a single content view that the user drags right to reveal a behind view.
 * DragCallback turns drag positions into shared package-private fields. onLayout places the
 * content at contentLeft/contentTop, and drawChild paints the behind view into the exposed strip
 * with a fade color filter and a parallax offset. computeScroll advances ViewDragHelper settle
 * animations, and on attach a SlideInRunnable opens the panel unless setInitialized(true) was
 * called first.
 */
package com.baidu.shuchengreadersdk.shucheng91.view.sliding;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.ViewDragHelper;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

public class SlidingFrameLayout extends FrameLayout{
    /**
     * Brightness multiplier for the behind view when closed; setFadeDegree limits it to 0 through
     * 1.
     */
    float fadeDegree = 0.33F;
    boolean opened = false;
    /**
     * Called from DragCallback on every slide step and at open/close, and from onAttachedToWindow.
     */
    SlidingListener listener;
    private Drawable shadowDrawable;
    private int shadowWidth;
    /**
     * When false at attach time, the panel slides in automatically.
     */
    private boolean initialized;
    Paint fadePaint = new Paint();
    /**
     * Offset above which a release with zero velocity settles open.
     */
    float openThreshold = 0.5F;
    /**
     * True only while onLayout runs, so requestLayout can ignore requests raised during it.
     */
    private boolean inLayout;
    /**
     * A 4x5 RGBA matrix starting as identity. setColor rewrites the red, green and blue diagonal
     * entries at indices 0, 6 and 12, and alpha at 18 is never touched.
     */
    float[] colorMatrix = {
            1.0F, 0.0F, 0.0F, 0.0F, 0.0F,
            0.0F, 1.0F, 0.0F, 0.0F, 0.0F,
            0.0F, 0.0F, 1.0F, 0.0F, 0.0F,
            0.0F, 0.0F, 0.0F, 1.0F, 0.0F
    };
    /**
     * Fraction of the layout width by which the behind view starts shifted left; it shrinks to 0
     * as the panel opens.
     */
    float behindMovePercent = 0.33F;
    /**
     * Held weakly so this layout does not keep the behind view alive; drawing skips it once it is
     * collected.
     */
    private WeakReference<View> behindView;

    /**
     * When false, touches are not intercepted until the first non-MOVE event, which re-enables
     * interception.
     */
    private boolean nextSlidingActionEnabled = true;

    private boolean slidingEnabled = true;

    public void setBehindView(View behindView){

        this.behindView = new WeakReference<>(behindView);

    }

    public void setBehindMovePercent(float behindMovePercent){

        this.behindMovePercent = behindMovePercent;

    }

    public void setNextSlidingActionEnable(boolean enable){

        this.nextSlidingActionEnabled = enable;

    }

    public void setSlidingEnable(boolean enable){

        this.slidingEnabled = enable;

    }

    public SlidingFrameLayout(Context context)
    {
        super(context);
        init(context);
    }
    public SlidingFrameLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }
    public SlidingFrameLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context);
    }
    /**
     * Helper object to handle drags in this Layout.
     */
    ViewDragHelper dragHelper;
    View contentView;
    /**
     * The current degree to which the drawer is opened. This is a value from 0 to 1.
     */
    float slideOffset;
    int contentLeft;
    int contentTop;
    int behindOffset;
    /**
     * The minimum fling velocity is 400 dp in pixels, e.g. 1200 at density 3.
     */
    private void init(Context context)
    {
        // The callback writes back into this layout's fields, so the helper must exist before any
        // touch or attach.
        dragHelper = ViewDragHelper.create(this, new DragCallback(this));
        float minVelocity = 400.0F * getResources().getDisplayMetrics().density;
        dragHelper.setMinVelocity(minVelocity);
    }
    /**
     * Only the content view is positioned, at the dragged offset rather than 0, so a relayout does
     * not snap an open panel shut.
     */
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        inLayout = true;
        int childTop;
        int childLeft;
        if(contentView != null)
        {
            childLeft = contentLeft;
            childTop = contentTop;
            int childRight = contentLeft  + SlidingFrameLayout.this.contentView.getMeasuredWidth();
            int childBottom = this.contentTop + SlidingFrameLayout.this.contentView.getMeasuredHeight();

            contentView.layout(childLeft, childTop, childRight, childBottom);
        }
        inLayout = false;

    }
    public void requestLayout()
    {
        // Child layout calls made during onLayout would otherwise trigger another pass.
        if(!inLayout)
        {
            super.requestLayout();
        }
    }

    protected boolean drawChild(Canvas canvas, View view, long drawingTime)
    {
        boolean isContentView = view == contentView;
        boolean result;
        // The behind view is drawn only while open and while the drag helper is dragging or
        // settling; at rest it is not drawn.
        if(slideOffset > 0.0F && isContentView && dragHelper.getViewDragState() != ViewDragHelper.STATE_IDLE)
        {
            drawBehind(canvas);
        }
        result = super.drawChild(canvas, view, drawingTime);
        if((shadowDrawable != null) && (shadowWidth > 0))
        {
            // The shadow is a strip shadowWidth wide just left of the child's left edge.
            shadowDrawable.setBounds(view.getLeft() - this.shadowWidth, 0, view.getLeft(), view.getHeight());
            shadowDrawable.draw(canvas);

        }
        return result;
    }

    /**
     * Multiplies the red, green and blue channels by scale. For example, 0.665 darkens each to
     * 66.5%.
     */
    final void setColor(float scale)
    {
        float[] arrayOfFloat = this.colorMatrix;
        arrayOfFloat[6] = scale;
        arrayOfFloat[12] = scale;
        arrayOfFloat[0] = scale;
    }

    private void drawBehind(Canvas canvas){

        int viewHeight = canvas.getHeight();
        int clipRight = contentLeft;
        // Layer spans from 0 to contentLeft, the strip uncovered by the content, and fadePaint's
        // color filter is applied when the layer is composited back.
        canvas.saveLayer(0f, 0f, clipRight , viewHeight, fadePaint, Canvas.ALL_SAVE_FLAG);
        // A negative behindOffset shifts the behind view left for the parallax effect.
        canvas.translate(behindOffset, 0);
        if (behindView != null && behindView.get() != null) {
            try {
                behindView.get().draw(canvas);
            } catch (Throwable e) {
                e.printStackTrace();
                // After a drawing failure the reference is dropped, so later frames skip the
                // behind view.
                behindView = null;
                System.gc();
            }
        }

        canvas.restore();

    }

    /**
     * Accepts 0 through 1 inclusive; anything else throws IllegalStateException.
     */
    public void setFadeDegree(float degree){

        if(degree > 1f || degree < 0f) {
            throw new IllegalStateException("The BehindFadeDegree must be between 0.0f and 1.0f");
        }

        this.fadeDegree = degree;

    }

    public void setShadowDrawable(int resId){

        setShadowDrawable(getContext().getResources().getDrawable(resId));

    }

    public void setShadowDrawable(Drawable shadowDrawable){

        this.shadowDrawable = shadowDrawable;
        invalidate();

    }

    public void setShadowWidthRes(int resId){

        // The dimension is truncated to whole pixels.
        setShadowWidth((int) getResources().getDimension(resId));

    }

    public void setShadowWidth(int shadowWidth){

        this.shadowWidth = shadowWidth;
        invalidate();

    }

    public void computeScroll()
    {
        // Each step moves the view, which calls DragCallback.onViewPositionChanged; redraws
        // continue until settling finishes.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * Does nothing until a content view is set.
     */
    public void smoothScrollTo(int x, int y) {
        if (dragHelper == null) {
            return;
        }
        if(contentView == null){
            return;
        }
        dragHelper.smoothSlideViewTo(contentView, x, y);
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reports closed on every attach, before any auto slide-in.
        if(listener != null) listener.onPanelClosed();
        if(!initialized){
            // Posted so the slide starts after the view has been measured and contentView has a
            // real width.
            post(new SlideInRunnable(this));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {

        // With sliding disabled, touches get normal FrameLayout handling.
        if(!slidingEnabled) return super.onInterceptTouchEvent(ev);

        if(!nextSlidingActionEnabled){
            if(ev.getAction() != MotionEvent.ACTION_MOVE){
                nextSlidingActionEnabled = true;
            }
            // Skips the drag for the rest of the current gesture.
            return super.onInterceptTouchEvent(ev);
        }

        boolean result = false;
        try {
            // An ArrayIndexOutOfBoundsException from the helper is treated as no intercept.
            result = dragHelper.shouldInterceptTouchEvent(ev);
        } catch (ArrayIndexOutOfBoundsException ex) {
            //ignore exception
            return false;
        }
        return result;

    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        dragHelper.processTouchEvent(event);
        // Always claims the event so the helper keeps receiving the whole gesture.
        return true;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    /**
     * Sets the listener interface for SlidingEvents.
     * @param listener the listener for SlidingEvents
     */
    public void setSlidingListener(SlidingListener listener) {
        this.listener = listener;
    }

    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager)(
                getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    /**
     * Discards all children, so the layout holds only this view as content.
     */
    public void setContentView(View view)
    {
        contentView = view;
        removeAllViews();
        addView(view);
    }
}
