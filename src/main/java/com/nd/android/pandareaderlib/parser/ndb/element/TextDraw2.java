package com.nd.android.pandareaderlib.parser.ndb.element;

import android.graphics.drawable.Drawable;

/** An element that draws as one picture (a page's header shows the book cover). */
public abstract class TextDraw2 extends BaseNode {

    public abstract Drawable getDrawable();
}
