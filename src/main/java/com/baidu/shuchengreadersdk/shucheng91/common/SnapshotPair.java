/*
 * Keeps the two page-bitmap slots and orders them so the slot already holding a page's bitmap is
 * reused for that page.
 */
package com.baidu.shuchengreadersdk.shucheng91.common;

import android.graphics.Bitmap;

import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.page.PageLayout;

import java.util.ArrayList;

class SnapshotPair {
    private ArrayList<PageSnapshot> pool = new SnapshotList(this);

    /**
     * If prev already holds back, it gets state 0 and goes to index 0 and next goes to index 1,
     * and so on through the four checks. With no match, the earlier states and order are kept.
     */
    public void assignSnapshots(PageLayout back, PageLayout front) {
        PageSnapshot prev = pool.get(0);
        PageSnapshot next = pool.get(1);
        pool.clear();
        if (prev.matches(back)) {
            prev.state = 0;
            next.state = 1;
        } else if (next.matches(back)) {
            next.state = 0;
            prev.state = 1;
        } else if (prev.matches(front)) {
            prev.state = 1;
            next.state = 0;
        } else if (next.matches(front)) {
            next.state = 1;
            prev.state = 0;
        }
        // Equal states, as both are 0 at first, keep the stored order. Otherwise state 0 goes to
        // index 0 and state 1 to index 1.
        if (prev.state == next.state) {
            pool.add(prev);
            pool.add(next);
        } else {
            pool.add(prev.state < next.state ? prev : next);
            pool.add(prev.state > next.state ? prev : next);
        }
    }

    /**
     * Returns null instead of throwing if the pool is short.
     */
    public PageSnapshot getFrontSnapshot() {
        PageSnapshot snapshot = null;
        try {
            snapshot = pool.get(0);
        } catch (IndexOutOfBoundsException e) {
        }
        return snapshot;
    }

    public PageSnapshot getBackSnapshot() {
        PageSnapshot snapshot = null;
        try {
            snapshot = pool.get(1);
        } catch (IndexOutOfBoundsException e) {
        }
        return snapshot;
    }

    /**
     * Recycles live bitmaps in both slots but keeps their references.
     */
    public void recycleAll() {
        PageSnapshot prev = pool.get(0);
        PageSnapshot next = pool.get(1);
        if (prev.bitmapRef != null) {
            Bitmap bitmap = prev.bitmapRef.get();
            if (!BitmapUtils.isBitmapInvalid(bitmap)) {
                bitmap.recycle();
            }
        }
        if (next.bitmapRef != null) {
            Bitmap bitmap = next.bitmapRef.get();
            if (!BitmapUtils.isBitmapInvalid(bitmap)) {
                bitmap.recycle();
            }
        }
    }
}
