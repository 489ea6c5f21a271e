/*
 * Holds the queue of page indexes for one book id. BookDownloadHandler reads and removes entries
 * from the front while holding this object's lock.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.ndb.download;

import com.nd.android.pandareaderlib.util.Logger2;

import java.util.ArrayList;

class PageRecord {
    private long key;
    private ArrayList<Integer> pageIndexes;
    final BookDownloadHandler owner;

    PageRecord(BookDownloadHandler owner) {
        this.owner = owner;
    }

    /**
     * Must be called before any other method, because the list is null until it is created here.
     * Calling it again discards all queued pages.
     */
    public void reset(long key) {
        this.key = key;
        this.pageIndexes = new ArrayList<>();
    }

    public long getKey() {
        return this.key;
    }

    /**
     * Returns -1 and logs an error for a position outside the list.
     */
    public int getPageIndex(int position) {
        int pageIndex = -1;
        if (position >= 0 && position < this.pageIndexes.size()) {
            pageIndex = this.pageIndexes.get(position);
        } else {
            Logger2.error("error!");
        }

        return pageIndex;
    }

    public int size() {
        return this.pageIndexes.size();
    }

    public void removePageIndex(int position) {
        this.pageIndexes.remove(position);
        Logger2.debug("remove : +++++++  " + position);
    }
}
