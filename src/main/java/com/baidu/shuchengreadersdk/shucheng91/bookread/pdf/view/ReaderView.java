package com.baidu.shuchengreadersdk.shucheng91.bookread.pdf.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;

/**
 * Shows one page of an adapter at a time. A tap on the left third shows the previous page, on
 * the right third the next; a tap in the middle goes to the listener.
 */
public class ReaderView extends FrameLayout {

    /** Told of page changes and of taps in the middle of the page. */
    public interface ReaderListener {
        void onPageChanged(int index);

        void onTapCenter();
    }

    private Adapter adapter;
    private int current;
    private View pageView;
    private ReaderListener listener;

    public ReaderView(Context context) {
        super(context);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        resetViews();
    }

    public void setOnReaderListener(ReaderListener listener) {
        this.listener = listener;
    }

    public int getDisplayedViewIndex() {
        return current;
    }

    public void setDisplayedViewIndex(int index) {
        if (adapter == null || adapter.getCount() == 0) {
            current = Math.max(0, index);
            return;
        }
        int clamped = Math.max(0, Math.min(index, adapter.getCount() - 1));
        boolean changed = clamped != current || pageView == null;
        current = clamped;
        if (changed) {
            showCurrent();
            if (listener != null) {
                listener.onPageChanged(current);
            }
        }
    }

    public void showNext() {
        setDisplayedViewIndex(current + 1);
    }

    public void showPrevious() {
        setDisplayedViewIndex(current - 1);
    }

    /** Builds the shown page again, after a size or document change. */
    public void resetViews() {
        removeAllViews();
        pageView = null;
        if (adapter != null && adapter.getCount() > 0) {
            current = Math.min(current, adapter.getCount() - 1);
            showCurrent();
        }
    }

    /** A page is being laid out and a move would be lost. */
    public boolean isBusy() {
        return adapter != null && pageView == null && adapter.getCount() > 0;
    }

    private void showCurrent() {
        View view = adapter.getView(current, pageView, this);
        if (view != pageView) {
            removeAllViews();
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            pageView = view;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX();
            if (x < getWidth() / 3f) {
                showPrevious();
            } else if (x > getWidth() * 2f / 3f) {
                showNext();
            } else if (listener != null) {
                listener.onTapCenter();
            }
        }
        return true;
    }
}
