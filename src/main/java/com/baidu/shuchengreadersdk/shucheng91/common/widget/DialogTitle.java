/*
 * A title text view that, when a measure leaves its last line ellipsized, switches to up to two
 * lines at the medium text-appearance size and measures again.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class DialogTitle extends TextView {
    /**
     * Kept so that onMeasure can read theme attributes.
     */
    private Context context;

    public DialogTitle(Context con, AttributeSet attrs, int defStyle) {
        super(con, attrs, defStyle);
        setContext(con);
    }

    private void setContext(Context con) {
        this.context = con;
    }

    public DialogTitle(Context con, AttributeSet attrs) {
        super(con, attrs);
        setContext(con);
    }

    public DialogTitle(Context con) {
        super(con);
        setContext(con);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        final Layout layout;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measure is kept as is when there is no layout, no lines, or no ellipsis on the last
        // line.
        if ((layout = getLayout()) == null || layout.getLineCount() <= 0
                || layout.getEllipsisCount(layout.getLineCount() - 1) <= 0) {
            return;
        }
        setSingleLine(false);
        TypedArray ta = context.obtainStyledAttributes(
                android.R.style.TextAppearance_Medium,
                new int[] { android.R.attr.textSize,
                        android.R.attr.typeface, android.R.attr.textStyle,
                        android.R.attr.textColor,
                        android.R.attr.textColorHighlight,
                        android.R.attr.textColorHint,
                        android.R.attr.textColorLink });
        // Index 0 is textSize from the requested array; the fallback is 20 scaled by display
        // density, so 40 px at density 2.
        int textSize = ta
                .getDimensionPixelSize(0, (int) (20 * getResources()
                        .getDisplayMetrics().density));
        ta.recycle();
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        setMaxLines(2);
        // Measured again because the line count and text size changed after the first pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
