package com.baidu.shuchengreadersdk.shucheng91.util.theme;

import android.graphics.ColorFilter;

/** A view that takes the theme's colour filter itself. */
public interface ColorFilterTarget {

    void setColorFilter(ColorFilter filter);
}
