/*
 * Builds a round image button whose background is an oval in one fixed colour, drawn in code, so
 * no drawable resource or theme attribute is needed.
 */
package com.baidu.shuchengreadersdk.floatingmenu;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * Round floating button: an ImageButton on an oval of the accent colour.
 */
public class FloatingActionButton extends ImageButton {

    public FloatingActionButton(Context context) {
        this(context, null);
    }

    /**
     * The one-argument constructor comes here with null attrs, and the background set below
     * replaces any background that the attrs gave.
     */
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(0xFF00BF99);
        setBackground(background);
    }
}
