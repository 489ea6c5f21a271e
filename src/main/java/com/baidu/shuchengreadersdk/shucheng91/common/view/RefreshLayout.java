/*
 * RefreshGroup subclass that adds only constructors. Its private addHeaderView and addFooterView
 * are its own empty methods, so the header and footer still come only from the superclass
 * constructor.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.view;

import android.content.Context;
import android.util.AttributeSet;

public class RefreshLayout extends RefreshGroup {
    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addHeaderView();
        addFooterView();
    }

    private void addHeaderView() {
    }

    private void addFooterView() {
    }
}
