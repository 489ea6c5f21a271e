/*
 * Builds a book tile from a shadowed cover image and a name text view placed below it. The
 * constructor centers children horizontally, caches display metrics, then creates the cover before
 * the name view. The name view's width and BELOW rule both depend on the cover's size and id.
 * Public setters later swap the cover drawable, show or hide the name, and tune the name's margin,
 * padding, line mode and color. The margin and padding setters return this so calls can be
 * chained.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.shelf.BookCoverImageView;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.AutoTextView;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;

/**
每个BookCoverLayout里面，有两部分：
1.书封（Cover View）；
2.书名（Book Name）TextView。
因此，图书封面布局就有以下特性：
1.俩个子View；
2.GRAVITY：水平居中，给书名提供缩放的基本条件；
 */
public class BookCoverLayout extends RelativeLayout {

    /**
     * Applied as both the left and top margin of the cover view. It is computed once, when the
     * class loads.
     */
    public static final int coverMargin = AppUtils.dipToPx(2.0F);
    public static final int defaultCover = R.drawable.sc_bookcover_0;

    /**
     * The name view's BELOW rule refers to the cover by this id, so the cover must carry it before
     * the name view is added.
     */
    private static final int BOOKCOVER_ID = 268433809;

    /**
     * Filled before initViews runs, because initNameView converts dp values with it.
     */
    private DisplayMetrics displayMetrics;

    private BookCoverImageView coverView;
    /**
     * Taken from the default cover drawable's intrinsic size at construction. setBookCover does
     * not update them, and it does not change the cover's layout size.
     */
    private int coverWidth;
    private int coverHeight;

    /**
     * Created GONE and shown only when setBookName receives non-empty text.
     */
    AutoTextView nameView;

    public BookCoverLayout(Context context) {
        this(context, null);
    }

    public BookCoverLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Calls the superclass directly instead of going through the deprecated override below.
        super.setGravity(Gravity.CENTER_HORIZONTAL);
        initDisplayMetrics();
        initViews();
    }

    private void initDisplayMetrics() {
        displayMetrics = getResources().getDisplayMetrics();
    }

    private void initViews() {
        // Must run first, because initNameView reads coverWidth and the cover id set here.
        initCover();
        initNameView();
    }

    private void initCover() {
        coverView = new BookCoverImageView(getContext());
        coverView.setId(BOOKCOVER_ID);
        coverView.setShadowVisible(true);
        Drawable coverDrawable = getResources().getDrawable(defaultCover);
        coverWidth = coverDrawable.getIntrinsicWidth();
        coverHeight = coverDrawable.getIntrinsicHeight();
        coverView.setImageDrawable(coverDrawable);
        // The cover's size is fixed to the drawable's intrinsic pixels; for example, a 100x140 px
        // drawable gives a 100x140 px cover.
        LayoutParams params = new LayoutParams(coverWidth, coverHeight);
        params.addRule(CENTER_HORIZONTAL);
        params.leftMargin = coverMargin;
        params.topMargin = coverMargin;
        addView(coverView, params);
    }

    private void initNameView() {
        nameView = new AutoTextView(getContext());
        nameView.setGravity(Gravity.CENTER_HORIZONTAL);
        nameView.setLines(2);
        nameView.setMaxLines(2);
        nameView.setTextSize(14);
        nameView.setEllipsize(TextUtils.TruncateAt.END);
        nameView.setTextColor(getResources().getColor(R.color.sc_blue2));
        // The listener receives this layout and is called on every global layout pass of the view
        // tree.
        nameView.getViewTreeObserver().addOnGlobalLayoutListener(new BookCoverGlobalLayoutListener(this));
        nameView.setVisibility(GONE);
        // Adding 0.5 before the int cast rounds to the nearest pixel; at density 1.5, 5dp is 7.5
        // px and becomes 8 px.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // 5dp
        params.topMargin = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                5, displayMetrics) + 0.5);
        // 8dp
        int more8 = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                8, displayMetrics) + 0.5);
        // Makes the name wider than the cover; with a 100 px cover at density 2, the name is 116
        // px wide.
        params.width = coverWidth + more8;
        params.addRule(BELOW, BOOKCOVER_ID);
        addView(nameView, params);
    }

    /**
     * hide
     */
    @Override
    @Deprecated
    public void setGravity(int gravity) {
        super.setGravity(gravity);
    }

    public void setIsNeedImageSelector(boolean isNeed){
        if(coverView!=null){
            // Passing true loads the selector resource; passing false clears the cover image
            // entirely.
            if(isNeed){
                coverView.setImageResource(R.drawable.sc_bookcover_selector);
            }else {
                coverView.setImageDrawable(null);
            }
        }
    }

    /**
     * Only the image changes; the view keeps the default cover's layout size.
     */
    public void setBookCover(Drawable drawable) {
        coverView.setImageDrawable(drawable);
    }

    public void setBookName(String name, boolean createBookButFindNothing) {
        // A null or empty name leaves the old text in place and only hides the view. INVISIBLE
        // keeps the name's space in the layout, while GONE collapses it.
        if (!TextUtils.isEmpty(name)) {
            nameView.setText(name);
            nameView.setVisibility(VISIBLE);
        } else {
            nameView.setVisibility(createBookButFindNothing ? GONE : INVISIBLE);
        }
    }

    public void setBookName(String name) {
        // Empty names therefore collapse the name area by default.
        setBookName(name, true);
    }

    public BookCoverLayout setNameTopMargin(int topMargin) {
        if (nameView != null) {
            ViewGroup.LayoutParams params = nameView.getLayoutParams();
            // The margin is only applied when the params are RelativeLayout.LayoutParams, which
            // initNameView sets.
            if (params != null && params instanceof LayoutParams) {
                ((LayoutParams) params).topMargin = topMargin;
                requestLayout();
            }
        }
        return this;
    }

    /**
     * values < 0 keep the current padding
     */
    public BookCoverLayout setNamePadding(int left, int top, int right, int bottom) {
        if (nameView != null) {
            // For example, setNamePadding(-1, 4, -1, -1) changes only the top padding, setting it
            // to 4 px.
            left = left < 0 ? nameView.getPaddingLeft() : left;
            top = top < 0 ? nameView.getPaddingTop() : top;
            right = right < 0 ? nameView.getPaddingRight() : right;
            bottom = bottom < 0 ? nameView.getPaddingBottom() : bottom;
            nameView.setPadding(left, top, right, bottom);
        }
        return this;
    }

    public void setBookNameSingleLine(boolean singleLine) {
        if (nameView != null) {
            // Passing true overrides the two-line setup from initNameView.
            nameView.setSingleLine(singleLine);
        }
    }

    public void setBookNameTextColor(int color) {
        if (nameView != null) {
            nameView.setTextColor(color);
        }
    }

    // throws IllegalArgumentException if more than three children are present after inflation
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The count includes the cover and name views added in the constructor, so XML may
        // contribute at most one more child.
        checkChildCount();
    }

    private void checkChildCount() {
        if (getChildCount() > 3) {
            throw new IllegalArgumentException(this.getClass().getSimpleName()
                    + " Usage Error!");
        }
    }
}
