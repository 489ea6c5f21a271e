/*
 * Per-tab LinearLayout params that also carry the tab's drawable side, text size in sp and text
 * style. The defaults are TOP, 14 and NORMAL.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.view;

import android.widget.LinearLayout;

public class TabLayoutParams extends LinearLayout.LayoutParams {
    public TabPosition compoundPosition;
    public int textSize;
    public TabTextStyle textStyle;

    public TabLayoutParams() {
        // Starts from TabGroup's shared defaults rather than from fixed sizes.
        super(TabGroup.createDefaultParams());
        compoundPosition = TabPosition.TOP;
        textSize = 14;
        textStyle = TabTextStyle.NORMAL;
    }

    public TabLayoutParams(int width, int height) {
        super(width, height);
        compoundPosition = TabPosition.TOP;
        textSize = 14;
        textStyle = TabTextStyle.NORMAL;
    }
}
