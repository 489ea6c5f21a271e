/*
 * Receives ImageCache results on its handler thread; drawable may be null.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.loader;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {
    public void onDrawableLoaded(int requestId, Drawable drawable, String url);
}
