package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.bookinfo.NoteSource;

/**
 * The opened book kept across a configuration change, so it is not parsed again.
 */
class ViewerDataHolder {
    final ViewerActivity activity;
    NoteSource source;

    ViewerDataHolder(ViewerActivity activity) {
        this.activity = activity;
    }
}
