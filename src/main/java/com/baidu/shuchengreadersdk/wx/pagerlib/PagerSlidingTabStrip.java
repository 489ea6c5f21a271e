/*
 * Keeps a horizontally scrolling row of tabs in step with a ViewPager. setViewPager adds an inner
 * page listener and builds one tab per adapter page. While pages scroll, that listener stores
 * currentPosition and currentPositionOffset, scrolls the strip and redraws it; onDraw slides the
 * indicator between the current tab and the next one from those two fields. Selecting a page
 * recolours the titles, and each page event is then passed to the listener given to
 * setOnPageChangeListener. The pager must already have its adapter when setViewPager is called.
 */
package com.baidu.shuchengreadersdk.wx.pagerlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.shuchengreadersdk.R;

/**
 * Tab strip over a ViewPager: one tab per page (from the adapter's TabViewProvider when it has one),
 * an indicator under the current tab, the current tab's text in the selected colour.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * Implemented by an adapter that builds its own tab views. notifyDataSetChanged calls
     * getTabView once per page, passing the tab container as parent.
     */
    public interface TabViewProvider {
        View getTabView(ViewGroup parent, int position);

        int getReversePosition(int position);
    }

    public interface OnTabReselectedListener {
        void onTabReselected(int position);
    }

    /**
     * Holds one child per adapter page, in page order, so a child's index is also its page
     * position.
     */
    final LinearLayout tabsContainer;
    ViewPager pager;
    OnTabReselectedListener tabReselectedListener;
    boolean centerFirstTab;
    int leftPadding;
    int rightPadding;
    int scrollOffset;
    /**
     * Set only by onPageScrolled. The offset is the fraction of the way from this page to the
     * next, and onDraw reads both fields.
     */
    int currentPosition;
    float currentPositionOffset;

    private ViewPager.OnPageChangeListener delegatePageListener;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    private int tabTextNormalColor = Color.DKGRAY;
    private int tabTextSelectedColor = Color.BLACK;
    private int lastScrollX;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the tab container to the strip's width, so the weight-1 tabs share the visible
        // width equally.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default. Without this call the indicator would never be
        // drawn.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);
        // Converts 2 dp to pixels; for example, at a density of 2.0 this gives 4 px.
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                context.getResources().getDisplayMetrics());
        indicatorPaint.setColor(tabTextSelectedColor);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new PageListener());
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        delegatePageListener = listener;
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    public void setTabTextSelectedColor(int color) {
        tabTextSelectedColor = color;
        setSelectedTextColor(currentPosition);
    }

    public void setTabTextNormalColor(int color) {
        tabTextNormalColor = color;
        setSelectedTextColor(currentPosition);
    }

    /**
     * Removes every tab and builds one per adapter page. Each title shows the adapter's page
     * title, centred, and each tab gets a click listener carrying its index.
     */
    private void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tab;
            if (adapter instanceof TabViewProvider) {
                tab = ((TabViewProvider) adapter).getTabView(tabsContainer, i);
            } else {
                tab = new TextView(getContext());
            }
            // The title is the tab itself when the tab is a TextView, otherwise its child with id
            // psts_tab_title. A tab with neither gets no title, and setSelectedTextColor skips it
            // in the same way.
            TextView title = tab instanceof TextView ? (TextView) tab : (TextView) tab.findViewById(R.id.psts_tab_title);
            if (title != null) {
                title.setText(adapter.getPageTitle(i));
                title.setGravity(Gravity.CENTER);
            }
            tab.setFocusable(true);
            tab.setOnClickListener(new TabClickListener(this, i));
            // Width 0 with weight 1 gives every tab an equal share of the container.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
        }
        getViewTreeObserver().addOnGlobalLayoutListener(new TabLayoutListener(this));
    }

    /**
     * Gives the selected colour only to the tab at this position and the normal colour to all
     * others. A position outside the range leaves every title in the normal colour.
     */
    void setSelectedTextColor(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View tab = tabsContainer.getChildAt(i);
            TextView title = tab instanceof TextView ? (TextView) tab : (TextView) tab.findViewById(R.id.psts_tab_title);
            if (title != null) {
                title.setTextColor(i == position ? tabTextSelectedColor : tabTextNormalColor);
            }
        }
    }

    void scrollToChild(View child) {
        if (child != null) {
            smoothScrollTo(child.getLeft() - scrollOffset, 0);
        }
    }

    /**
     * Scrolls so that the tab's left edge plus the offset sits scrollOffset pixels in from the
     * edge. For example, left 300, offset 40 and scrollOffset 52 give 288. At tab 0 with no offset
     * nothing is subtracted, so the strip rests at 0. lastScrollX skips repeated scrollTo calls
     * with an unchanged value during a drag.
     */
    void scrollToTab(int position, int offset) {
        if (tabsContainer.getChildCount() == 0) {
            return;
        }
        int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
        if (position > 0 || offset > 0) {
            newScrollX -= scrollOffset;
        }
        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode() || tabsContainer.getChildCount() == 0) {
            return;
        }
        View current = tabsContainer.getChildAt(currentPosition);
        float left = current.getLeft();
        float right = current.getRight();
        // Interpolates toward the next tab. For example, offset 0.25 between tab edges 0–100 and
        // 100–200 draws from 25 to 125. The last tab has no next tab, so the indicator stays on
        // it.
        if (currentPositionOffset > 0f && currentPosition < tabsContainer.getChildCount() - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            left = currentPositionOffset * next.getLeft() + (1f - currentPositionOffset) * left;
            right = currentPositionOffset * next.getRight() + (1f - currentPositionOffset) * right;
        }
        int height = getHeight();
        // Adds the container's left edge and fills the bottom indicatorHeight pixels of the strip.
        int base = tabsContainer.getLeft();
        canvas.drawRect(base + left, height - indicatorHeight, base + right, height, indicatorPaint);
    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            currentPositionOffset = positionOffset;
            if (tabsContainer.getChildCount() > position) {
                // Turns the fraction into pixels using the current tab's width, so the strip
                // scrolls in proportion to the page drag.
                scrollToTab(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
            }
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // When scrolling stops, snaps to the pager's current item with zero offset, removing
            // any leftover fractional position.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                scrollToTab(pager.getCurrentItem(), 0);
            }
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Only the title colours change here; the indicator follows from onPageScrolled.
            setSelectedTextColor(position);
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }
    }
}
