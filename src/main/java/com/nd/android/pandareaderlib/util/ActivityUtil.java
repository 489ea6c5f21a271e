/*
 * Walks an activity's view tree depth-first from its decor view. It clears each background and
 * ImageView drawable callback, then empties each container, so views and drawables stop
 * referencing one another.
 */
package com.nd.android.pandareaderlib.util;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

/** Lets go of what a destroyed activity's views still hold, so it can be collected. */
public final class ActivityUtil {

    private ActivityUtil() {
    }

    public static void release(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        // peekDecorView returns null instead of creating a decor view, so a window that was never
        // shown has nothing to unbind.
        View root = activity.getWindow().peekDecorView();
        if (root != null) {
            unbind(root);
        }
    }

    private static void unbind(View view) {
        Drawable background = view.getBackground();
        if (background != null) {
            background.setCallback(null);
        }
        if (view instanceof ImageView) {
            Drawable d = ((ImageView) view).getDrawable();
            if (d != null) {
                d.setCallback(null);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are unbound before removeAllViews below, because after removal they can no
            // longer be reached from this group.
            for (int i = 0; i < group.getChildCount(); i++) {
                unbind(group.getChildAt(i));
            }
            // AdapterView throws UnsupportedOperationException from removeAllViews, so its
            // children are unbound but stay attached.
            if (!(view instanceof AdapterView)) {
                group.removeAllViews();
            }
        }
    }
}
