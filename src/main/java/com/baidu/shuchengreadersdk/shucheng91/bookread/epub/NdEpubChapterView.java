package com.baidu.shuchengreadersdk.shucheng91.bookread.epub;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of a contents tree: the chapter name and, for a chapter with children, a "+"/"-" toggle
 * whose id is the row's position, so a click listener knows which row to expand.
 */
public class NdEpubChapterView extends LinearLayout {
    private final TextView nameView;
    private final TextView toggleView;

    public NdEpubChapterView(Context context, int position) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        nameView = new TextView(context);
        nameView.setSingleLine(true);
        addView(nameView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        toggleView = new TextView(context);
        toggleView.setId(position);
        toggleView.setGravity(Gravity.CENTER);
        toggleView.setPadding(24, 0, 24, 0);
        addView(toggleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setChapterName(String name) {
        nameView.setText(name);
    }

    public void setHasChild(boolean hasChild) {
        toggleView.setVisibility(hasChild ? View.VISIBLE : View.INVISIBLE);
    }

    public void setExpanded(boolean expanded) {
        toggleView.setText(expanded ? "-" : "+");
    }

    /** Nested chapters are drawn in the plain face, top-level ones in bold. */
    public void setIsChild(boolean child) {
        nameView.setTypeface(null, child ? Typeface.NORMAL : Typeface.BOLD);
    }

    public void setClickListener(View.OnClickListener listener) {
        toggleView.setOnClickListener(listener);
    }

    public void setColor(int color) {
        nameView.setTextColor(color);
    }

    public void setColor(ColorStateList colors) {
        nameView.setTextColor(colors);
    }
}
