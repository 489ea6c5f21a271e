package com.baidu.shuchengreadersdk.shucheng91.common;

import android.graphics.Bitmap;

import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.page.PageLayout;

import java.lang.ref.SoftReference;

/**
 * One cached page bitmap. pageHash records the PageLayout it was drawn from, and state orders it
 * within SnapshotPair.
 */
class PageSnapshot {
    public SoftReference<Bitmap> bitmapRef;

    public int pageHash;

    public int state;

    /**
     * Always false for a null layout.
     */
    public boolean matches(PageLayout layout) {
        return layout != null && this.pageHash == layout.hashCode();
    }
}
