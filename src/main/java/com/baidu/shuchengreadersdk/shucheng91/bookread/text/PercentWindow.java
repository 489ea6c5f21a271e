package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.graphics.Color;
import android.graphics.PointF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Small overlay at the foot of the page during auto reading, showing how far the book is read.
 * A touch outside it hides it.
 */
class PercentWindow {
    private final TextView view;

    PercentWindow(ViewGroup root) {
        view = new TextView(root.getContext());
        view.setBackgroundColor(Color.argb(0xCC, 0x30, 0x30, 0x30));
        view.setTextColor(Color.WHITE);
        view.setVisibility(View.GONE);
        root.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    void setPercent(float percent) {
        view.setText(String.format(java.util.Locale.getDefault(), "%.1f%%", percent * 100));
    }

    void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    boolean isVisible() {
        return view.getVisibility() == View.VISIBLE;
    }

    /** A press outside the window (or with no point) hides it. */
    void onTouch(PointF point, boolean pressed) {
        if (!pressed || !isVisible()) {
            return;
        }
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        if (point == null || point.x < loc[0] || point.x > loc[0] + view.getWidth()
                || point.y < loc[1] || point.y > loc[1] + view.getHeight()) {
            setVisible(false);
        }
    }
}
