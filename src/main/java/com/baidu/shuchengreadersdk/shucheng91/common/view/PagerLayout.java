/*
 * FrameLayout that hosts a CycleViewPager, a page indicator and an optional title strip. The
 * constructor builds the pager and indicator detached, then applies the FLOAT style, which adds
 * them as children of this frame. The LINEARITY style moves the pager and indicator into a
 * vertical LinearLayout, with the pager weighted to fill the space. setAdapter pushes the page
 * count into the indicator and the pager. The requestLayout override shows the indicator only when
 * there are two or more pages. Page-change events and the advanced indicator's count queries are
 * handed to helper objects that hold this layout.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.view;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.viewpager.CycleViewPager;
import com.baidu.shuchengreadersdk.shucheng91.common.widget.CircleFlowIndicator;
import com.baidu.shuchengreadersdk.shucheng91.common.widget.FlowIndicator.CircleFlowSource;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.baidu.shuchengreadersdk.shucheng91.util.theme.ColorFilterTarget;
import com.baidu.shuchengreadersdk.shucheng91.util.theme.ThemeManager;

public class PagerLayout extends FrameLayout implements ColorFilterTarget {

    private CycleViewPager pagerView;// 舞台
    private TextView titleView;// 标题
    /**
     * Its concrete class follows indicatorType; the casts in setAdapter and setColorFilter rely on
     * that pairing.
     */
    View indicator;// 舞台指示点
    private LinearLayout linearContainer;// 属性分离容器
    protected PagerAdapter adapter;
    PagerChangedListener pagerChangedListener;

    int currentItem;// 选中下标
    private DisplayMetrics metrics;
    /**
     * Padding for the title text, 4dp. setAdapter also reuses it as the mark size when estimating
     * the indicator's width.
     */
    private int verticalPadding;
    /**
     * Padding for the title text, 7dp. setAdapter also reuses it as the gap when estimating the
     * indicator's width.
     */
    private int horizontalPadding;
    private IndicatorStyle indicatorStyle;
    IndicatorType indicatorType;
    private int floatBottomMargin;// 悬浮底部外边距
    private boolean showTitle;

    public PagerLayout(Context context) {
        this(context, null);
    }

    public PagerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0, false);
    }

    /**
     * indicatorStyle starts null, so setIndicatorStyle(FLOAT) always takes its attach branch here.
     * That branch adds the views that setupViews created.
     */
    public PagerLayout(Context context, AttributeSet attrs, int defStyle, boolean showTitle) {
        super(context, attrs, defStyle);
        this.showTitle = showTitle;
        initDefaults();
        setupViews();
        setIndicatorStyle(IndicatorStyle.FLOAT);
    }

    private void initDefaults() {
        currentItem = 0;
        metrics = getResources().getDisplayMetrics();
        verticalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, metrics);
        horizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, metrics);
        floatBottomMargin = 0;
    }

    private void setupViews() {
        createPager();
        if (showTitle) {
            // 26dp matches the title strip height, so the indicator's marks are centred inside the
            // title strip.
            createIndicator(AppUtils.dipToPx(26));
        } else {
            createIndicator(0);
        }
    }

    private void createPager() {
        pagerView = new CycleViewPager(getContext());
        pagerView.setId(android.R.id.content);
        // Field initializers run before this constructor body, so pageChangeListener is already
        // set when this line runs.
        pagerView.setOnPageChangeListener(pageChangeListener);
    }

    private void addTitleView(int height) {
        titleView = new TextView(getContext());
        titleView.setTextSize(15);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextColor(getResources().getColor(R.color.sc_white));
        titleView.setBackgroundColor(getResources().getColor(R.color.sc_black7));
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        params.height = height;
        addView(titleView, params);
    }

    private void createIndicator(int fixSize) {
        // Detaches the old indicator from whichever parent the current style put it in.
        if (indicator != null) {
            if (indicatorStyle == IndicatorStyle.LINEARITY) {
                if (linearContainer != null && linearContainer.indexOfChild(indicator) != -1) {
                    linearContainer.removeViewInLayout(indicator);
                }
            } else {
                removeViewInLayout(indicator);
            }
        }

        if (indicatorType == IndicatorType.ADVANCED) {
            indicator = new CircleFlowIndicator(getContext());
        } else {
            indicator = new PagerIndicator(getContext(), fixSize);
        }

        // The new indicator is themed but not attached; setIndicatorStyle adds it.
        ThemeManager.getInstance().applyTheme(indicator, false);
    }

    /**
     * 设置指示器类型
     */
    public void setStyleType(IndicatorType type) {
        this.indicatorType = type;
        // The new indicator gets no fixed strip, even when a title is shown.
        createIndicator(0);
        // Clearing the style makes the next setIndicatorStyle call differ from the stored value
        // and attach the new indicator. Call setStyleType before setAdapter, since setAdapter
        // casts the indicator by type.
        indicatorStyle = null;
    }

    /**
     * 设置指示器样式
     */
    public void setIndicatorStyle(IndicatorStyle indicatorStyle) {
        if (this.indicatorStyle != indicatorStyle) {
            if (indicatorStyle == IndicatorStyle.LINEARITY) {
                if (this.indicatorStyle == null || this.indicatorStyle == IndicatorStyle.FLOAT) {
                    // Removes every child, including the title view. If the style later returns to
                    // FLOAT, the title is re-added because it is no longer a child.
                    removeAllViewsInLayout();
                }
                if (linearContainer == null) {
                    linearContainer = new LinearLayout(getContext());
                    linearContainer.setOrientation(LinearLayout.VERTICAL);
                }
                if (indexOfChild(linearContainer) == -1) {
                    LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                    addView(linearContainer, params);
                }
                if (pagerView != null && linearContainer.indexOfChild(pagerView) == -1) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                    params.weight = 1;
                    linearContainer.addView(pagerView, params);
                }
                if (indicator != null && linearContainer.indexOfChild(indicator) == -1) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.CENTER;
                    params.bottomMargin = floatBottomMargin;
                    linearContainer.addView(indicator, params);
                }
            } else {
                // Empties and drops the container first, because a view with a parent cannot be
                // added to another parent. The pager and indicator can then be re-added to this
                // frame.
                if ((this.indicatorStyle == null || this.indicatorStyle == IndicatorStyle.LINEARITY) && linearContainer != null) {
                    linearContainer.removeAllViewsInLayout();
                    removeViewInLayout(linearContainer);
                }
                if (pagerView != null && indexOfChild(pagerView) == -1) {
                    addView(pagerView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                }
                if (showTitle && (titleView == null || indexOfChild(titleView) == -1)) {
                    addTitleView(AppUtils.dipToPx(26));
                }
                if (indicator != null && indexOfChild(indicator) == -1) {
                    LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.BOTTOM | Gravity.CENTER;
                    params.bottomMargin = floatBottomMargin;
                    addView(indicator, params);
                }
            }
            this.indicatorStyle = indicatorStyle;
        }
        // Runs even when the style is unchanged, which also refreshes the indicator's visibility.
        requestLayout();
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
        if (indicator != null) {
            // Zero or one page hides the indicator.
            indicator.setVisibility(getCount() > 1 ? View.VISIBLE : View.GONE);
        }
    }

    public void setFloatBottomMargin(int bottomMargin) {
        // In LINEARITY style the call is ignored and the margin is not stored.
        if (this.indicatorStyle == IndicatorStyle.FLOAT) {
            this.floatBottomMargin = bottomMargin;
            if (indicator != null && indexOfChild(indicator) != -1) {
                ViewGroup.LayoutParams params = indicator.getLayoutParams();
                if (params != null && params instanceof FrameLayout.LayoutParams) {
                    FrameLayout.LayoutParams tmp = (FrameLayout.LayoutParams) params;
                    tmp.bottomMargin = floatBottomMargin;
                    indicator.setLayoutParams(tmp);
                }
            }
        }
    }

    public void setOnPagerChangedListener(PagerChangedListener pagerChangedListener) {
        this.pagerChangedListener = pagerChangedListener;
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        currentItem = 0;
        // The advanced indicator asks the count source for its data. The normal indicator gets the
        // count and index pushed directly, and setIndex triggers its redraw.
        if (indicatorType == IndicatorType.ADVANCED) {
            ((CircleFlowIndicator) indicator).setGetViewFlowListener(viewFlowListener);
        } else {
            PagerIndicator indicatorTmp = (PagerIndicator) indicator;
            indicatorTmp.setCount(getCount());
            indicatorTmp.setIndex(currentItem);
        }
        indicator.setVisibility(getCount() > 1 ? View.VISIBLE : View.GONE);

        // Any exception from the pager's setAdapter is swallowed, and the indicator keeps the new
        // count.
        try {
            pagerView.setAdapter(adapter);
        } catch (Exception ignored) {
        }
        if (titleView != null && indicator instanceof PagerIndicator) {
            PagerIndicator indicatorTmp = (PagerIndicator) indicator;
            int count = getCount();
            // Width reserved on the title's right so its text stops before the indicator. Example:
            // 4 pages give 8 of 4dp plus 5 of 7dp, 32+35=67dp.
            int width = count * 2 * verticalPadding + (count + 1) * horizontalPadding;
            if (count > indicatorTmp.getMaxCount()) {
                // The counter case measures the widest label, "count/count", plus 7dp on each
                // side.
                String text = count + "/" + count;
                Paint paint = new Paint();
                width = (int) (paint.measureText(text) + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, metrics) * 2);
            }
            titleView.setPadding(horizontalPadding, verticalPadding, width, verticalPadding);
            // With a title shown, the indicator is placed at the right end of the strip.
            indicatorTmp.setIndicatorLocation(Location.right);
        }
    }

    public void setCurrentItem(int position) {
        currentItem = position;
        // Animates to the page; the indicator is not updated here.
        pagerView.setCurrentItem(position, true);
    }

    public CycleViewPager getPagerView() {
        return pagerView;
    }

    public View getIndicator() {
        return indicator;
    }

    /**
     * 数量
     */
    public int getCount() {
        // Reports 0 until an adapter is set.
        return adapter != null ? adapter.getCount() : 0;
    }

    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
            titleView.invalidate();
        }
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        if (indicator != null) {
            if (indicatorType == IndicatorType.ADVANCED) {
                ((CircleFlowIndicator) indicator).setColorFilter(filter);
            } else {
                ((PagerIndicator) indicator).setColorFilter(filter);
            }
        }

        if (pagerView != null) {
            PagerAdapter pagerAdapter = pagerView.getAdapter();
            if (pagerAdapter != null) {
                // Tells the adapter's observers to re-check its pages, so the pager reflects the
                // new filter.
                pagerAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 设置自动切换间隔
     */
    public void setIntervalTime(int i) {
        if (pagerView != null) {
            pagerView.setIntervalTime(i);
        }
    }

    /**
     * This field and the next hold a reference to this layout. Their initializers run before the
     * constructor body, so both are ready for createPager and setAdapter.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new PagerLayoutPageListener(this);

    private CircleFlowSource viewFlowListener = new PagerLayoutCountSource(this);

}
