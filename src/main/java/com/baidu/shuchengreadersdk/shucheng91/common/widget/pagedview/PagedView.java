/*
 * Lays out each adapter view as a full-size page at x = index × width and moves between pages by
 * scrolling this view. offsetX holds the scroll position, and setOffsetX keeps it equal to
 * scrollX. Touch handling intercepts a horizontal drag once it passes the touch slop, drags the
 * offset between the first and last page, and on release picks a page. setCurrentPage then either
 * jumps to that page or starts the Scroller and posts flingRunnable on the main-looper handler.
 * onScrollFinished records the page the pages rest on and tells the listener only when it changed.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.widget.pagedview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.Scroller;

/**
 * Shows an adapter's views as pages side by side, one page as wide as this view. Dragging moves
 * the pages; on release they settle on the nearest page, or on the next one after a fling.
 */
public class PagedView extends ViewGroup {

    public interface OnPageChangeListener {
        void onPageChanged(PagedView pagedView, int previousPageIndex, int currentPageIndex);
    }

    Adapter adapter;
    /**
     * currentPage is the page the pages rest on; targetPage is the page an animated scroll is
     * heading for, set by setCurrentPage before the scroller starts.
     */
    int currentPage;
    int targetPage;
    /**
     * Holds the animated scroll's state; onLayout realigns the offset only while the scroller is
     * finished.
     */
    final Scroller scroller;
    final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Horizontal scroll position in pixels; change it only through setOffsetX so it stays equal to
     * scrollX.
     */
    private int offsetX;
    private final PagedViewDataObserver dataObserver = new PagedViewDataObserver(this);
    private final FlingRunnable flingRunnable = new FlingRunnable(this);
    private OnPageChangeListener pageChangeListener;
    private VelocityTracker velocityTracker;
    /**
     * lastX is the x of the previous touch event, used for drag deltas; downX is the x of the down
     * event, used for the slop check; dragging says whether touches are being intercepted.
     */
    private float lastX;
    private float downX;
    private boolean dragging;
    private final int touchSlop;
    private final int minFlingVelocity;

    public PagedView(Context context) {
        this(context, null);
    }

    public PagedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /** Shows adapter's pages, starting at page. */
    public void setAdapter(Adapter adapter, int page) {
        // The old adapter is unregistered only when it is replaced, so passing the same adapter
        // again keeps exactly one registration.
        if (this.adapter != null && this.adapter != adapter) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        if (this.adapter != adapter && adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        // Rebuilds every page from scratch; the in-layout variants avoid a layout pass per view,
        // and requestLayout at the end lays them out once.
        removeAllViewsInLayout();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                // Each page comes from getView with no view to reuse and fills the whole view
                // through MATCH_PARENT params.
                addViewInLayout(adapter.getView(i, null, this), i,
                        new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT), true);
            }
        }
        // Clamps the start page: asking for 7 with 5 pages gives 4; with no pages min(page, -1) is
        // -1 and max(0, -1) gives 0.
        currentPage = Math.max(0, Math.min(page, getPageCount() - 1));
        targetPage = currentPage;
        // Before the first layout the width is 0, so this offset is 0; onLayout realigns it once
        // the size changes.
        setOffsetX(getOffsetForPage(currentPage));
        requestLayout();
    }

    public int getPageCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /** Scrolls to page; animated settles through the scroller. */
    public void setCurrentPage(int page, boolean animated) {
        // Same clamp as setAdapter, so out-of-range requests (such as -1 from a fling on the first
        // page) land on the nearest valid page.
        page = Math.max(0, Math.min(page, getPageCount() - 1));
        if (!animated) {
            // Stops any running animation first so it cannot move the offset after the jump; the
            // jump then reports the page at once.
            scroller.forceFinished(true);
            setOffsetX(getOffsetForPage(page));
            onScrollFinished(page);
            return;
        }
        targetPage = page;
        // Scrolls from the current offset over 300 ms; with width 1080, offset 500 and page 1, dx
        // is 1080 - 500 = 580.
        scroller.startScroll(offsetX, 0, getOffsetForPage(page) - offsetX, 0, 300);
        // Removing before posting keeps at most one flingRunnable pending.
        handler.removeCallbacks(flingRunnable);
        handler.post(flingRunnable);
    }

    public int getOffsetForPage(int page) {
        // Page start in pixels, e.g. page 2 at width 1080 is 2160; it is 0 for every page until
        // the view has a width.
        return page * getWidth();
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
        scrollTo(offsetX, 0);
    }

    /** The pages came to rest on page. */
    void onScrollFinished(int page) {
        int previous = currentPage;
        currentPage = page;
        // The listener hears only real changes; landing again on the same page stays silent.
        if (previous != page && pageChangeListener != null) {
            pageChangeListener.onPageChanged(this, previous, page);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Every child is measured exactly at this view's measured size, so each page is one view
        // wide and tall.
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(width, height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Child i spans [i·width, (i+1)·width); at width 1080, page 2 sits at 2160–3240.
            child.layout(i * width, 0, (i + 1) * width, b - t);
        }
        // After a size change the old offset no longer matches a page boundary, so it snaps to the
        // current page; a running animation is left to finish.
        if (changed && scroller.isFinished()) {
            setOffsetX(getOffsetForPage(currentPage));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                // A down while the pages are still moving is intercepted at once, so the user can
                // catch them.
                dragging = !scroller.isFinished();
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal distance from the down position counts toward the slop.
                if (Math.abs(event.getX() - downX) > touchSlop) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        // Returning true sends the rest of the gesture to onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The tracker is obtained on the first event and recycled on up or cancel.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops any settle that is running, along with its pending runnable.
                scroller.forceFinished(true);
                handler.removeCallbacks(flingRunnable);
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left raises the offset, clamped to [0, last page offset]; e.g.
                // offset 100, lastX 300, x 250 gives 150.
                int max = getOffsetForPage(Math.max(0, getPageCount() - 1));
                int x = (int) (offsetX + lastX - event.getX());
                setOffsetX(Math.max(0, Math.min(x, max)));
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity in pixels per second.
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getXVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                dragging = false;
                // Rounds to the nearest page with integer division: width 1080, offset 1700 gives
                // (1700 + 540) / 1080 = 2; with zero width it keeps currentPage.
                int page = getWidth() == 0 ? currentPage : (offsetX + getWidth() / 2) / getWidth();
                // A fast enough fling overrides that choice and steps one page from currentPage:
                // negative velocity (finger moving left) goes to the next page.
                if (Math.abs(velocity) > minFlingVelocity) {
                    page = velocity < 0 ? currentPage + 1 : currentPage - 1;
                }
                setCurrentPage(page, true);
                return true;
            default:
                // Other actions, such as a second pointer, go to the default handling.
                return super.onTouchEvent(event);
        }
    }
}
