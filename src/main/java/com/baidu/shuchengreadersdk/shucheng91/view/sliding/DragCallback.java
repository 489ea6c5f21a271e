/*
 * Drag rules for SlidingFrameLayout's content view. Dragging is horizontal only and is clamped
 * between 0 and the content width. Every position change writes the shared fields slideOffset,
 * contentLeft, contentTop and behindOffset, plus the color matrix that drawBehind and onLayout
 * read. On release, the view is settled fully open or closed based on fling velocity and
 * openThreshold.
 */
package com.baidu.shuchengreadersdk.shucheng91.view.sliding;

import android.graphics.ColorMatrixColorFilter;
import android.support.v4.widget.ViewDragHelper;
import android.view.View;

class DragCallback extends ViewDragHelper.Callback{

    final SlidingFrameLayout layout;

    DragCallback(SlidingFrameLayout layout)
    {
        this.layout = layout;
    }

    @Override
    public boolean tryCaptureView(View view, int i) {
        // Captures when the panel is already partly open, or when the drag starts at the left
        // edge.
        return layout.slideOffset > 0.0F || layout.dragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT);
    }
    /**
     * Restrict sliding to the left/right.
     */
    @Override
    public int getViewHorizontalDragRange(View view) {
        return 1;
    }
    /**
     * Restrict sliding to the left/right.
     */
    @Override
    public int getViewVerticalDragRange(View view) {
        return 0;
    }

    @Override
    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy){

        super.onViewPositionChanged(changedView, left, top, dx, dy);
        // Fraction of the content width uncovered. For example, left 540 with width 1080 gives
        // 0.5.
        layout.slideOffset = Math.abs((float) left / layout.contentView.getWidth());
        layout.contentLeft = left;
        layout.contentTop = top;
        float multiplier = 1.0F - layout.slideOffset;
        // Brightness moves from fadeDegree when closed to 1 when fully open. With fadeDegree 0.33
        // and offset 0.5, it is 0.33*0.5+0.5 = 0.665.
        multiplier = layout.fadeDegree * multiplier + layout.slideOffset;

        layout.setColor(multiplier);
        // A new filter is needed because ColorMatrixColorFilter copies the matrix when it is
        // built.
        ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(layout.colorMatrix);
        layout.fadePaint.setColorFilter(colorFilter);

        // Parallax shift of the behind view, reaching 0 when fully open. For example, width 1080,
        // percent 0.33 and offset 0.5 give -178.2, which the int cast truncates to -178.
        layout.behindOffset = ((int) (-layout.getWidth() * layout.behindMovePercent * (1F - layout.slideOffset)));
        if(layout.listener != null){
            layout.listener.onSlide(layout.slideOffset);
        }

        layout.invalidate();

        if(layout.slideOffset >= 1.0F){
            layout.hideKeyboard();
            // The opened flag keeps onPanelOpened from firing on every position change while the
            // panel is at full open.
            if(!layout.opened && layout.listener != null){
                layout.listener.onPanelOpened();
                layout.opened = true;
            }
        }
        else if(layout.slideOffset <= 0.0F && layout.listener != null){
            // Unlike the open callback, this fires on each position change that lands at 0.
            layout.listener.onPanelClosed();
        }

    }

    public void onViewReleased(View view, float xvel, float yvel)
    {
        int width = view.getWidth();
        // Opens on any rightward fling, or on a release with no velocity past the threshold. For
        // example, xvel 0 and offset 0.6 against 0.5 open the panel, and any leftward fling closes
        // it.
        int target = ((xvel > 0.0F) || ((xvel == 0.0F) && (layout.slideOffset > layout.openThreshold))) ? width : 0;
        // Only starts the settle; computeScroll in the layout steps it frame by frame.
        layout.dragHelper.settleCapturedViewAt(target, 0);
        layout.invalidate();
    }

    public int clampViewPositionHorizontal(View child, int left, int dx)
    {
        // Keeps left within 0 to the child width. For example, -20 becomes 0, and 1200 with width
        // 1080 becomes 1080.
        return Math.min(child.getWidth(), Math.max(left, 0));
    }

    public int clampViewPositionVertical(View child, int top, int dy)
    {
        return 0;
    }

    public void onViewDragStateChanged(int state)
    {
        super.onViewDragStateChanged(state);
    }
}
