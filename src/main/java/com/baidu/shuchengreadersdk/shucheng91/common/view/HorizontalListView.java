/*
 * Builds one child for every adapter item, lays them side by side and shifts them left by a scroll
 * offset kept within 0 to maxX. scrollByDistance and fling change the offset, and both lead to a
 * new layout. onLayout places each child at its running x minus scrollX and then recomputes maxX
 * from the total width. While a fling is running, onLayout copies the scroller's current x and
 * posts HorizontalListRunnable to continue it. dataChanged and dataValid control whether onLayout
 * rebuilds the children.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * A list laid out left to right: the adapter's views side by side, scrolled by dragging and
 * flinging. A data change lays the list out again; an invalidated adapter empties it.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    /**
     * When set, the next layout drops all children and builds them again from the adapter.
     */
    boolean dataChanged;
    /**
     * While false, layout builds no children even if an adapter is set.
     */
    boolean dataValid;
    GestureDetector gestureDetector;

    private ListAdapter adapter;
    private final HorizontalListDataObserver dataObserver = new HorizontalListDataObserver(this);
    private final Scroller scroller;
    private int scrollX;
    /**
     * Largest scrollX: total child width minus the view's width, never below 0. For example, five
     * 200 px children in a 720 px view give 280.
     */
    private int maxX;
    private int selection = INVALID_POSITION;

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new HorizontalListGestures(this));
        setOnTouchListener(new HorizontalListTouchListener(this));
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        dataValid = adapter != null;
        resetList();
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        // The stored selection counts only if it is a current child index; otherwise null.
        return selection >= 0 && selection < getChildCount() ? getChildAt(selection) : null;
    }

    @Override
    public void setSelection(int position) {
        selection = position;
    }

    /** Drops the child views and goes back to the start. */
    void resetList() {
        removeAllViewsInLayout();
        scroller.forceFinished(true);
        scrollX = 0;
        maxX = 0;
    }

    /** Forgets the adapter's data, e.g. when it became invalid. */
    void clearList() {
        removeAllViewsInLayout();
        dataValid = false;
    }

    void scrollByDistance(int dx) {
        // Clamped to the range 0 to maxX. For example, scrollX 250 plus dx 50 with maxX 280 gives
        // 280, not 300.
        scrollX = Math.max(0, Math.min(scrollX + dx, maxX));
        requestLayout();
    }

    void fling(float velocityX) {
        // The velocity is negated, so a leftward fling (negative velocityX) raises scrollX, and
        // the scroller stops within 0 to maxX.
        scroller.fling(scrollX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
        post(new HorizontalListRunnable(this));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        if (dataChanged) {
            dataChanged = false;
            removeAllViewsInLayout();
        }
        // Each layout during a fling takes the scroller's position and posts another step, so the
        // motion continues until the scroller finishes.
        if (scroller.computeScrollOffset()) {
            scrollX = scroller.getCurrX();
            post(new HorizontalListRunnable(this));
        }
        if (getChildCount() == 0 && dataValid) {
            // AT_MOST lets each child be at most as large as this view.
            int height = MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.AT_MOST);
            int width = MeasureSpec.makeMeasureSpec(right - left, MeasureSpec.AT_MOST);
            for (int i = 0; i < adapter.getCount(); i++) {
                View child = adapter.getView(i, null, this);
                LayoutParams params = child.getLayoutParams();
                if (params == null) {
                    // Children without params are as wide as their content and as tall as the
                    // list.
                    params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                }
                addViewInLayout(child, -1, params, true);
                child.measure(width, height);
            }
        }
        int x = -scrollX;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        // x ends at the content width minus scrollX, so adding scrollX back and subtracting the
        // view width gives the scroll range.
        maxX = Math.max(0, x + scrollX - (right - left));
    }

    /** The position of the child under (x, y), or INVALID_POSITION. */
    int positionAt(float x, float y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                return i;
            }
        }
        return INVALID_POSITION;
    }
}
