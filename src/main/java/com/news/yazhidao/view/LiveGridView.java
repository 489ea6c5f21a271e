/*
 * GridView that reports through its public measuring flag whether it is between a measure pass and
 * the following layout pass.
 */
package com.news.yazhidao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class LiveGridView extends GridView {
    public boolean measuring;

    public LiveGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LiveGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveGridView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Set before super.onMeasure, so any code reached during measurement reads true.
        this.measuring = true;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Cleared before super.onLayout, so code reached while laying out reads false.
        this.measuring = false;
        super.onLayout(changed, l, t, r, b);
    }
}
