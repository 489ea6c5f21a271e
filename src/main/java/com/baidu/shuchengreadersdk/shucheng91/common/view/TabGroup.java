/*
 * A tab bar built as a FrameLayout. It holds a horizontal LinearLayout of tab views, with titled
 * tabs as Buttons and icon-only tabs as ImageButtons, divider images between them, and an optional
 * thumb ImageView beneath that slides to the selected tab. setTabs builds the views. Settings used
 * while building, such as topMargin and tabHeight, must be set first, and the per-tab setters,
 * listeners and selection only reach views that already exist. Clicks run through
 * TabClickListener, which shares the package-private index, lock and timing fields and calls back
 * into refreshTabStates and moveIndicator. setColorFilter and SkinManager keep the tab drawables
 * in step with the app skin.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.baidu.shuchengreadersdk.shucheng91.util.theme.ColorFilterTarget;
import com.baidu.shuchengreadersdk.shucheng91.setting.skin.SkinManager;

import java.util.HashSet;

public class TabGroup extends FrameLayout implements ColorFilterTarget {
    private LinearLayout tabContainer;
    private Tab[] tabs;
    private View[] tabViews;
    private ImageView[] dividerViews;
    /**
     * Indexes that isTabDisabled reports as disabled. Each setTabs call replaces it with a new
     * empty set.
     */
    private HashSet<Integer> disabledTabs;
    /**
     * The optional indicator. While it is null, clicks are not throttled and no indicator moves.
     */
    ImageView thumbView;
    ClickAgainListener clickAgainListener;
    TabChangeListener tabChangeListener;
    /**
     * Time in milliseconds of the last counted click, used for the 1200 ms limit in
     * TabClickListener.
     */
    long lastClickTime;
    boolean clickEnabled;
    /**
     * Index the group last settled on, which is where the indicator sits when there is one.
     */
    int currentIndex;
    /**
     * Index chosen most recently, shown as selected by refreshTabStates and returned by
     * getSelectedTabIndex.
     */
    int selectedIndex;
    /**
     * Set by setSelectedTabIndex from needMove. The next indicator move lasts 200 ms if it is true
     * and 0 ms if not, and each move sets it back to true.
     */
    private boolean animate;
    private boolean skinChangeEnabled;
    private int topMargin;
    /**
     * Width of one indicator slot: the shorter screen side divided by the number of visible tabs.
     */
    private int tabWidth;
    /**
     * X where the last indicator animation ended, which is where the next one starts.
     */
    private int animStartX;
    /**
     * Number of tab views not VISIBLE, counted again on each setTabVisibility call.
     */
    private int hiddenTabCount;
    /**
     * When above 0, it becomes the divider height at build time.
     */
    private int tabHeight;
    /**
     * When true, TabClickListener ignores every click.
     */
    boolean locked;
    private TabStyle style;
    /**
     * Only setTabTextSize(int) assigns this. In CAPTION style the selected tab gets this size and
     * the others get 2 sp less.
     */
    private int selectedTextSize;
    Handler handler;
    // Set on detach so the indicator is repositioned when attached again
    private boolean pendingRestore = false;

    public TabGroup(Context context) {
        super(context);
        topMargin = 0;
        tabHeight = 0;
        skinChangeEnabled = true;
        clickEnabled = true;
        // This is -1 rather than 0 so that the first selection, even of tab 0, is seen as a
        // change.
        currentIndex = -1;
        handler = new TabGroupHandler(this);
        init(context, null, 0);
    }

    public TabGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        topMargin = 0;
        tabHeight = 0;
        skinChangeEnabled = true;
        clickEnabled = true;
        currentIndex = -1;
        handler = new TabGroupHandler(this);
        init(context, attrs, 0);
    }

    public TabGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        topMargin = 0;
        tabHeight = 0;
        skinChangeEnabled = true;
        clickEnabled = true;
        currentIndex = -1;
        handler = new TabGroupHandler(this);
        init(context, attrs, defStyle);
    }

    /**
     * Read only when setTabs builds the container, so call this before setTabs.
     */
    public void setTopMargin(int margin) {
        topMargin = margin;
    }

    public void setTabs(Tab... tabs) {
        setTabs(TabStyle.NORMAL, tabs);
    }

    /**
     * Swaps out the old container for a new one built from these tabs. The new views have no click
     * listener, so call setOnTabChangeListener afterwards.
     */
    public void setTabs(TabStyle style, Tab... tabs) {
        this.style = style;
        if (tabContainer != null && indexOfChild(tabContainer) != -1) {
            removeView(tabContainer);
        }

        this.tabs = tabs;
        // tabs is assigned first because the slot width divides by the new tab count.
        // hiddenTabCount still holds the previous value here.
        updateThumbWidth();
        tabContainer = createTabContainer();
        if (disabledTabs != null) {
            disabledTabs.clear();
            disabledTabs = null;
        }

        // Disabled indexes from earlier tabs do not carry over to the new set.
        disabledTabs = new HashSet<>(tabs.length);
    }

    public void setNeedTabSkinChange(boolean flag) {
        skinChangeEnabled = flag;
    }

    /**
     * Hides or shows a tab together with the divider to its right; the last tab has no divider.
     * For example, with 4 tabs and tab 3 set to GONE, 1 is hidden and the slot width becomes the
     * shorter side divided by 3.
     */
    public void setTabVisibility(int index, int visibilitiy) {
        if (getTabCount() > 0 && index >= 0 && tabViews.length > index) {
            tabViews[index].setVisibility(visibilitiy);
            if (index < tabViews.length - 1) {
                dividerViews[index].setVisibility(visibilitiy);
            }

            hiddenTabCount = 0;
            View[] views = tabViews;
            int count = views.length;

            for (int n = 0; n < count; ++n) {
                View v = views[n];
                if(v != null) {
                    if (v.getVisibility() != View.VISIBLE) {
                        ++hiddenTabCount;
                    }
                }
            }

            updateThumbWidth();
        }
    }

    /**
     * Resource ids of 0 or less are ignored. A Button gets the drawable on the given side, and an
     * ImageButton gets it as its image.
     */
    public void setTabCompoundDrawable(int index, TabPosition position, int drawableResId) {
        if (getTabCount() > 0 && index >= 0 && tabViews.length > index) {
            if (drawableResId > 0) {
                if (tabViews[index] instanceof Button) {
                    applyCompoundDrawable((Button) tabViews[index], position, drawableResId);
                } else if (tabViews[index] instanceof ImageButton) {
                    ((ImageButton) tabViews[index]).setImageResource(drawableResId);
                    if (skinChangeEnabled) {
                        SkinManager.getInstance().applyImageFilter(tabViews[index], false);
                    }
                }
            }
        }
    }

    /**
     * Sizes are in sp. Storing the size in the tab's params keeps the params in step with the
     * view.
     */
    public void setTabTextSize(int index, int textSize) {
        if (textSize > 0) {
            if (getTabCount() > 0) {
                if (index >= 0 && tabViews.length > index) {
                    if (tabViews[index] instanceof Button) {
                        ((Button) tabViews[index]).setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) textSize);
                        if (tabs[index].layoutParams != null) {
                            tabs[index].layoutParams.textSize = textSize;
                        }
                    }
                }
            }
        }
    }

    /**
     * Also records the size as selectedTextSize, which is what CAPTION style needs before its
     * first refresh.
     */
    public void setTabTextSize(int textSize) {
        if (textSize > 0 && getTabCount() > 0) {
            for (int i = 0; i < tabViews.length; ++i) {
                setTabTextSize(i, textSize);
            }

            selectedTextSize = textSize;
        }
    }

    /**
     * Only Buttons are affected, since icon-only tabs have no text.
     */
    public void setTabTextStyle(int index, TabTextStyle textStyle) {
        if (textStyle != null) {
            if (getTabCount() > 0) {
                if (index >= 0 && tabViews.length > index) {
                    if (tabViews[index] != null && tabViews[index] instanceof Button) {
                        applyTextStyle((Button) tabViews[index], textStyle);
                        if (tabs[index].layoutParams != null) {
                            tabs[index].layoutParams.textStyle = textStyle;
                        }
                    }
                }
            }
        }
    }

    public void setTabTextStyle(TabTextStyle textStyle) {
        if (textStyle != null && getTabCount() > 0) {
            for (int i = 0; i < tabViews.length; ++i) {
                setTabTextStyle(i, textStyle);
            }
        }
    }

    public void setTabTitleColorStateListResource(int index, int resColorId) {
        setTabTitleColorStateList(index, getResources().getColorStateList(resColorId));
    }

    /**
     * Null colors, an index out of range, and icon-only tabs are all ignored.
     */
    public void setTabTitleColorStateList(int index, ColorStateList colors) {
        if (colors != null) {
            if (getTabCount() > 0) {
                if (index >= 0 && index < tabViews.length) {
                    if (tabViews[index] != null && tabViews[index] instanceof Button) {
                        ((Button) tabViews[index]).setTextColor(colors);
                    }
                }
            }
        }
    }

    public void setTabTitleColorStateList(ColorStateList colors) {
        if (colors != null && getTabCount() > 0) {
            for (int i = 0; i < tabViews.length; ++i) {
                setTabTitleColorStateList(i, colors);
            }
        }
    }

    public void setTabTitleColorStateListResource(int resColorId) {
        setTabTitleColorStateList(getResources().getColorStateList(resColorId));
    }

    public void setTabBackgroundResource(int index, int resId) {
        if (getTabCount() > 0 && index >= 0 && tabViews.length > index && tabViews[index] != null) {
            tabViews[index].setBackgroundResource(resId);
        }

    }

    /**
     * In CAPTION_SPECIAL style the ends get rounded backgrounds and resId is used only between
     * them. With 3 tabs: 0 gets the left one, 1 gets resId, 2 gets the right one. A single tab
     * gets the fully rounded one.
     */
    public void setTabBackgroundResource(int resId) {
        if (getTabCount() > 0) {
            int size = tabViews.length;
            for (int i = 0; i < size; ++i) {
                if (this.style == TabStyle.CAPTION_SPECIAL) {
                    if (i == 0 && i == size - 1) {
                        setTabBackgroundResource(i, R.drawable.sc_caption_radius_selector);
                    } else if (i == 0) {
                        setTabBackgroundResource(i, R.drawable.sc_caption_left_radiu_selector);
                    } else if (i == size - 1) {
                        setTabBackgroundResource(i, R.drawable.sc_caption_right_radiu_selector);
                    } else {
                        setTabBackgroundResource(i, resId);
                    }
                } else {
                    setTabBackgroundResource(i, resId);
                }
            }
        }
    }

    /**
     * Passes the setting down to every tab view as well as to this layout.
     */
    public void setSoundEffectsEnabled(boolean soundEffectsEnabled) {
        super.setSoundEffectsEnabled(soundEffectsEnabled);
        if (tabViews != null && tabViews.length > 0) {
            int i = 0;
            for (int len = tabViews.length; i < len; ++i) {
                if (tabViews[i] != null) {
                    tabViews[i].setSoundEffectsEnabled(soundEffectsEnabled);
                }
            }
        }
    }

    /**
     * Read only when setTabs builds the dividers, so set it before setTabs.
     */
    public void setPyhTabHeight(int h) {
        tabHeight = h;
    }

    public ViewParent invalidateChildInParent(int[] location, Rect dirty) {
        return super.invalidateChildInParent(location, dirty);
    }

    public void invalidate() {
        super.invalidate();
    }

    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * A resource id of 0 removes the indicator, which also turns off the click limit. Any other id
     * creates the indicator if needed and sets its drawable.
     */
    public void setThumbDrawableResource(int resDrawbleId) {
        if (resDrawbleId == 0) {
            if (thumbView != null && indexOfChild(thumbView) != -1) {
                removeView(thumbView);
            }

            thumbView = null;
        } else {
            if (thumbView == null) {
                thumbView = createThumb(getContext());
            }

            thumbView.setImageDrawable(resDrawbleId != 0 ? getResources().getDrawable(resDrawbleId) : null);
            if (tabContainer != null) {
                // The thumb was added to this FrameLayout after the container, so the container is
                // raised to draw the tabs above it.
                tabContainer.bringToFront();
            }
        }

    }

    /**
     * Only whether filter is null matters: null means the normal look. Tab views are skipped when
     * skin changes are off, but the thumb drawable is always updated.
     */
    public void setColorFilter(ColorFilter filter) {
        boolean isNormal = filter == null;
        if (tabViews != null && tabViews.length > 0) {
            View[] views = tabViews;
            int count = views.length;

            for (int n = 0; n < count; ++n) {
                View view = views[n];
                if (view != null && skinChangeEnabled) {
                    // ImageButton is an ImageView, so icon-only tabs take this branch.
                    if (view instanceof ImageView) {
                        SkinManager.getInstance().applyImageFilter(view, isNormal);
                    } else if (view instanceof Button) {
                        SkinManager.getInstance().applyCompoundFilter(view, isNormal);
                        SkinManager.getInstance().applyViewFilter(view, isNormal);
                    }
                }
            }
        }

        if (thumbView != null) {
            SkinManager.getInstance().applyDrawableFilter(thumbView.getDrawable(), isNormal);
            thumbView.invalidate();
        }

    }

    /**
     * A positive id shows every divider with that image; any other value hides them all.
     */
    public void setTabDividerResource(int resDrawableId) {
        if (dividerViews != null && dividerViews.length > 0) {
            ImageView[] dividers = dividerViews;
            int count = dividers.length;

            for (int n = 0; n < count; ++n) {
                ImageView iv = dividers[n];
                if (iv != null) {
                    if (resDrawableId > 0) {
                        iv.setImageResource(resDrawableId);
                        iv.setVisibility(VISIBLE);
                    } else {
                        iv.setVisibility(GONE);
                    }
                }
            }
        }

    }

    /**
     * The width is used only when both values are positive; otherwise the dividers are hidden.
     */
    public void setTabDividerResource(int resDrawableId, int dividerWidth) {
        if (dividerViews != null && dividerViews.length > 0) {
            ImageView[] dividers = dividerViews;
            int count = dividers.length;

            for (int n = 0; n < count; ++n) {
                ImageView iv = dividers[n];
                if (iv != null) {
                    if (resDrawableId > 0 && dividerWidth > 0) {
                        iv.getLayoutParams().width = dividerWidth;
                        iv.setImageResource(resDrawableId);
                        iv.setVisibility(VISIBLE);
                    } else {
                        iv.setVisibility(GONE);
                    }
                }
            }
        }

    }

    /**
     * The cast holds because each tab view was added with its Tab's TabLayoutParams.
     */
    public void setTabParams(int index, int width, int height, int weight) {
        if (getTabCount() > 0) {
            if (index >= 0 && tabViews.length > index) {
                if (tabViews[index] != null) {
                    TabLayoutParams lp = (TabLayoutParams) tabViews[index].getLayoutParams();
                    lp.width = width;
                    lp.height = height;
                    lp.weight = (float) weight;
                    requestLayout();
                    invalidate();
                }
            }
        }
    }

    public void setTabParams(int width, int height, int weight) {
        if (getTabCount() > 0) {
            for (int i = 0; i < tabViews.length; ++i) {
                setTabParams(i, width, height, weight);
            }
        }

    }

    public void setTabPadding(int left, int top, int right, int bottom) {
        if (getTabCount() > 0) {
            for (int i = 0; i < tabViews.length; ++i) {
                setTabPadding(i, left, top, right, bottom);
            }
        }

    }

    /**
     * Sides passed as -1 keep their current padding.
     */
    public void setTabPadding(int index, int left, int top, int right, int bottom) {
        if (getTabCount() > 0) {
            if (index >= 0 && tabViews.length > index) {
                if (tabViews[index] != null) {
                    tabViews[index].setPadding(left == -1 ? tabViews[index].getPaddingLeft() : left, top == -1 ? tabViews[index].getPaddingTop() : top, right == -1 ? tabViews[index].getPaddingRight() : right, bottom == -1 ? tabViews[index].getPaddingBottom() : bottom);
                }
            }
        }

    }

    public void setTabMargin(int left, int top, int right, int bottom) {
        if (getTabCount() > 0) {
            for (int i = 0; i < tabViews.length; ++i) {
                setTabMargin(i, left, top, right, bottom);
            }
        }

    }

    /**
     * Unlike padding, a margin passed as -1 becomes 0.
     */
    public void setTabMargin(int index, int left, int top, int right, int bottom) {
        if (getTabCount() > 0) {
            if (index >= 0 && tabViews.length > index) {
                if (tabViews[index] != null) {
                    TabLayoutParams lp = (TabLayoutParams) tabViews[index].getLayoutParams();
                    lp.leftMargin = left == -1 ? 0 : left;
                    lp.topMargin = top == -1 ? 0 : top;
                    lp.rightMargin = right == -1 ? 0 : right;
                    lp.bottomMargin = bottom == -1 ? 0 : bottom;
                    requestLayout();
                    invalidate();
                }
            }
        }

    }

    public int getTabCount() {
        return tabViews != null ? tabViews.length : 0;
    }

    public void setTabCompoundPadding(int pading) {
        if (getTabCount() > 0) {
            View[] views = tabViews;
            int count = views.length;

            for (int n = 0; n < count; ++n) {
                View tab = views[n];
                if (tab != null && tab instanceof Button) {
                    ((Button) tab).setCompoundDrawablePadding(pading);
                }
            }
        }

    }

    public void setSelectedTabIndex(int index) {
        setSelectedTabIndex(index, true);
    }

    public void setSelectedTabIndex(int index, boolean needMove) {
        setSelectedTabIndex(index, true, needMove);
    }

    /**
     * With notify true, performClick runs the listener set by setOnTabChangeListener; if none was
     * set, the selection does not change. With notify false, a listener that makes no callbacks
     * runs instead. Either way, the 1200 ms limit applies when there is an indicator.
     */
    public void setSelectedTabIndex(int index, boolean notify, boolean needMove) {
        if (getTabCount() > 0) {
            if (index >= 0 && tabViews.length > index) {
                if (tabViews[index] != null) {
                    animate = needMove;
                    // needMove shows an indicator that is still INVISIBLE, since the indicator
                    // starts out hidden.
                    if (animate && thumbView != null && thumbView.getVisibility() != View.VISIBLE) {
                        thumbView.setVisibility(View.VISIBLE);
                    }

                    if (notify) {
                        tabViews[index].performClick();
                    } else {
                        (new TabClickListener(this, false)).onClick(tabViews[index]);
                    }
                }
            }
        }
    }

    public int getSelectedTabIndex() {
        return selectedIndex;
    }

    /**
     * A null listener removes the click listeners from all tabs, which turns off tab clicks and
     * click-again callbacks too.
     */
    public void setOnTabChangeListener(TabChangeListener listener) {
        tabChangeListener = listener;
        if (getTabCount() > 0) {
            View[] views = tabViews;
            int count = views.length;

            for (int n = 0; n < count; ++n) {
                View tab = views[n];
                if (tab != null) {
                    tab.setOnClickListener(listener != null ? new TabClickListener(this, true) : null);
                }
            }
        }

    }

    public void setClickAgainListener(ClickAgainListener listener) {
        clickAgainListener = listener;
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        animate = true;
        selectedIndex = 0;
        // tabs is still null here, so the width assumes 4 tabs. On a 1080-pixel-wide screen that
        // is 270.
        tabWidth = computeTabWidth(context);
    }

    private ImageView createThumb(Context context) {
        ImageView iv = new ImageView(context);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        // It stays hidden until setSelectedTabIndex asks for a move.
        iv.setVisibility(INVISIBLE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(tabWidth, FrameLayout.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER_VERTICAL;
        addView(iv, lp);
        return iv;
    }

    private void updateThumbWidth() {
        tabWidth = this.computeTabWidth(this.getContext());
        if (thumbView != null) {
            thumbView.getLayoutParams().width = tabWidth;
            thumbView.requestLayout();
        }

    }

    /**
     * Adds the container to this layout and fills it in this order: tab, divider, tab, and so on,
     * with no divider after the last tab.
     */
    private LinearLayout createTabContainer() {
        LinearLayout container = new LinearLayout(getContext());
        container.setGravity(Gravity.CENTER_VERTICAL);
        container.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams lpContainer = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lpContainer.gravity = Gravity.CENTER_VERTICAL;
        lpContainer.topMargin = topMargin;
        addView(container, lpContainer);
        if (tabs != null && tabs.length > 0) {
            tabViews = new View[tabs.length];
            if (tabs.length > 1) {
                dividerViews = new ImageView[tabs.length - 1];
            }

            // One params object serves every divider. Its height is tabHeight when that is set,
            // and otherwise fills the row.
            android.widget.LinearLayout.LayoutParams divider = new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            if (tabHeight > 0) {
                divider.height = tabHeight;
            }

            for (int i = 0; i < tabs.length; ++i) {
                // A null Tab leaves a null slot in tabViews and gets no divider.
                if (tabs[i] != null) {
                    if (tabs[i].layoutParams == null) {
                        tabs[i].layoutParams = createDefaultParams();
                    }

                    tabViews[i] = createTabView(i);
                    container.addView(tabViews[i], tabs[i].layoutParams);
                    if (i < tabs.length - 1) {
                        dividerViews[i] = createDivider();
                        container.addView(dividerViews[i], divider);
                    }
                }
            }
        }

        return container;
    }

    /**
     * Returns null when the index is out of range. An empty title gives an ImageButton showing the
     * icon. Otherwise it builds a Button from the tab's params, which must not be null;
     * createTabContainer makes sure they are not.
     */
    public View createTabView(int i) {
        if (tabs != null && i >= 0 && i < tabs.length) {
            View btn;
            if (TextUtils.isEmpty(tabs[i].title)) {
                ImageButton numLabel1 = new ImageButton(getContext(), null, 0);
                numLabel1.setScaleType(ImageView.ScaleType.CENTER);
                numLabel1.setImageResource(tabs[i].iconResId);
                btn = numLabel1;
            } else {
                Button numLabel = new Button(getContext(), null, 0);
                // In CAPTION style the text sits at the bottom of the tab.
                if (style == TabStyle.CAPTION) {
                    numLabel.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                } else {
                    numLabel.setGravity(Gravity.CENTER);
                }

                numLabel.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 2.0F, getResources().getDisplayMetrics()), 1.0F);
                numLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) tabs[i].layoutParams.textSize);
                applyTextStyle(numLabel, tabs[i].layoutParams.textStyle);
                numLabel.setText(tabs[i].title);
                applyCompoundDrawable(numLabel, tabs[i].layoutParams.compoundPosition, tabs[i].iconResId);
                btn = numLabel;
            }

            // The view id is its index, and resolveIndex maps it back to that index on click.
            btn.setId(i);
            return btn;
        } else {
            return null;
        }
    }

    private ImageView createDivider() {
        ImageView iv = new ImageView(getContext());
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        iv.setVisibility(GONE);
        return iv;
    }

    /**
     * A null typeface keeps the default family, and the int picks the style named in each case.
     */
    private void applyTextStyle(Button btn, TabTextStyle textStyle) {
        if (btn != null && textStyle != null) {
            switch (textStyle) {
                case BOLD:
                    btn.setTypeface(null, 1);
                    break;
                case ITALIC:
                    btn.setTypeface(null, 2);
                    break;
                case BOLD_ITALIC:
                    btn.setTypeface(null, 3);
                    break;
                default:
                    btn.setTypeface(null, 0);
            }
        }

    }

    /**
     * A null position means TOP. Only one side gets the drawable and the other three are cleared.
     */
    private void applyCompoundDrawable(Button btn, TabPosition position, int drawableResId) {
        if (drawableResId > 0 && btn != null) {
            if (position == null) {
                position = TabPosition.TOP;
            }

            switch (position) {
                case LEFT:
                    btn.setCompoundDrawablesWithIntrinsicBounds(drawableResId, 0, 0, 0);
                    break;
                case TOP:
                    btn.setCompoundDrawablesWithIntrinsicBounds(0, drawableResId, 0, 0);
                    break;
                case RIGHT:
                    btn.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableResId, 0);
                    break;
                case BOTTOM:
                    btn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, drawableResId);
            }

            if (skinChangeEnabled) {
                SkinManager.getInstance().applyCompoundFilter(btn, false);
            }
        }

    }

    /**
     * Marks only selectedIndex as selected. In CAPTION style it also gives the selected tab
     * selectedTextSize with a 2 dp bottom padding, and the others 2 sp less with 2.25 dp.
     */
    final void refreshTabStates() {
        if (getTabCount() > 0) {
            for (int i = 0; i < tabViews.length; ++i) {
                if (tabViews[i] != null) {
                    tabViews[i].setSelected(i == selectedIndex);
                    if (style == TabStyle.CAPTION && tabViews[i] instanceof Button) {
                        if (i == selectedIndex) {
                            ((Button) tabViews[i]).setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) selectedTextSize);
                            tabViews[i].setPadding(tabViews[i].getPaddingLeft(), tabViews[i].getPaddingTop(), tabViews[i].getPaddingRight(), AppUtils.dipToPx(2.0F));
                            if (tabs[i].layoutParams != null) {
                                tabs[i].layoutParams.textSize = selectedTextSize;
                            }
                        } else {
                            ((Button) tabViews[i]).setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) (selectedTextSize - 2));
                            tabViews[i].setPadding(tabViews[i].getPaddingLeft(), tabViews[i].getPaddingTop(), tabViews[i].getPaddingRight(), AppUtils.dipToPx(2.25F));
                            if (tabs[i].layoutParams != null) {
                                tabs[i].layoutParams.textSize = selectedTextSize - 2;
                            }
                        }
                    }
                }
            }

            requestLayout();
            invalidate();
        }
    }

    /**
     * The animate parameter comes from the group's visibility. If it is true, the thumb slides
     * from animStartX; if not, two delayed messages go to the handler. Either way, currentIndex
     * and animStartX move to the target.
     */
    void moveIndicator(int toIndex, boolean animate) {
        if (toIndex != currentIndex && hasThumb() && !isTabDisabled(toIndex)) {
            int[] toX = new int[2];
            if (tabViews != null && toIndex >= 0 && toIndex < tabViews.length) {
                tabViews[toIndex].getLocationOnScreen(toX);
            }

            int realX;
            // It uses the tab's screen x if the tab is not the first and has been placed.
            // Otherwise it works out the x: index 2 with a 360-pixel slot gives 720.
            if (toX != null && toIndex != 0 && toX[0] != 0) {
                realX = toX[0];
            } else {
                realX = toIndex * tabWidth;
            }

            if (animate) {
                TranslateAnimation animation = new TranslateAnimation(Animation.ABSOLUTE, (float) animStartX, Animation.ABSOLUTE, (float) realX, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F);
                animation.setFillAfter(true);
                // The duration reads the field, not the parameter: 200 ms unless
                // setSelectedTabIndex passed needMove false.
                animation.setDuration((long) (this.animate ? 200 : 0));
                animation.setAnimationListener(new TabAnimationListener(this, toIndex));
                thumbView.startAnimation(animation);
            } else if (handler != null) {
                // After 210 ms it sends message 1000 carrying toIndex, then message 1020.
                handler.sendMessageDelayed(handler.obtainMessage(1000, toIndex, 0, null), 210L);
                handler.sendEmptyMessageDelayed(1020, 210L);
            }

            currentIndex = toIndex;
            animStartX = realX;
            this.animate = true;
        }

    }

    /**
     * Snaps the thumb to currentIndex in 0 ms, using the same x rule as moveIndicator. It does not
     * change animStartX.
     */
    final void restoreIndicator() {
        if (hasThumb() && !isTabDisabled(currentIndex)) {
            int[] toX = new int[2];
            if (tabViews != null && currentIndex >= 0 && currentIndex < tabViews.length) {
                tabViews[currentIndex].getLocationOnScreen(toX);
            }

            int realX;
            if (toX != null && currentIndex != 0 && toX[0] != 0) {
                realX = toX[0];
            } else {
                realX = currentIndex * tabWidth;
            }

            TranslateAnimation animation = new TranslateAnimation(Animation.ABSOLUTE, (float) animStartX, Animation.ABSOLUTE, (float) realX, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F);
            animation.setFillAfter(true);
            animation.setDuration(0L);
            thumbView.startAnimation(animation);
        }

    }

    /**
     * Identity mapping, because createTabView sets each view's id to its index.
     */
    int resolveIndex(int id) {
        return id;
    }

    /**
     * Example: a 1080x1920 screen with 4 tabs, 1 of them hidden, gives 1080 / 3 = 360. Math.max
     * keeps the divisor at 1 or more when every tab is hidden.
     */
    private int computeTabWidth(Context context) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int w = metrics.widthPixels < metrics.heightPixels ? metrics.widthPixels : metrics.heightPixels;
        int tabCount = tabs == null ? 4 : tabs.length;
        return w / Math.max(1, tabCount - hiddenTabCount);
    }

    static TabLayoutParams createDefaultParams() {
        // Full width with weight 1, so the tabs share the row.
        TabLayoutParams defaultParams = new TabLayoutParams(TabLayoutParams.MATCH_PARENT, TabLayoutParams.WRAP_CONTENT);
        defaultParams.gravity = Gravity.CENTER_VERTICAL;
        defaultParams.weight = 1.0F;
        return defaultParams;
    }

    final boolean isTabDisabled(int index) {
        return disabledTabs != null && disabledTabs.contains(index);
    }

    final boolean hasThumb() {
        return thumbView != null;
    }

    /**
     * Checks whether the device model string starts with a fixed prefix.
     */
    final boolean isHtc802() {
        String model = Build.MODEL;
        return !TextUtils.isEmpty(model) && model.startsWith("HTC 802");
    }

    /**
     * If the view was detached before, the indicator snaps back to the current tab when it is
     * attached again.
     */
    protected void onAttachedToWindow() {
        if (pendingRestore) {
            restoreIndicator();
            pendingRestore = false;
        }

        super.onAttachedToWindow();
    }

    protected void onDetachedFromWindow() {
        if (!pendingRestore) {
            pendingRestore = true;
        }

        super.onDetachedFromWindow();
    }
}
