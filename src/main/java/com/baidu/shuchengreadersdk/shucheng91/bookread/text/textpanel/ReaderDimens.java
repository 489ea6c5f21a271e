package com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel;

import android.content.res.Resources;

public class ReaderDimens {
    /** Height of the bottom status bar before the progress tracker measures it: 20 dp. */
    public static int defaultBottomBarHeight() {
        return (int) (20.0f * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
