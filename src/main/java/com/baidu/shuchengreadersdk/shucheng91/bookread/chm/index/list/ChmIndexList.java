/*
 * Provides the list adapter base for a CHM book's contents. It keeps the entries in the order
 * given and answers count, item and id queries from them.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.chm.index.list;

import android.widget.BaseAdapter;

import com.nd.android.pandareaderlib.parser.chm.CHMIndex;

import java.util.ArrayList;
import java.util.List;

/**
 * The table of contents of a CHM book, in reading order.
 */
public abstract class ChmIndexList extends BaseAdapter {
    protected final List<CHMIndex> entries;

    protected ChmIndexList(List<CHMIndex> entries) {
        // A null list becomes an empty one, so getCount returns 0 and no method has to check for
        // null.
        this.entries = entries != null ? entries : new ArrayList<CHMIndex>();
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    public CHMIndex getIndex(int index) {
        // Returns null for a negative index or one at or past the end, instead of throwing.
        return index >= 0 && index < entries.size() ? entries.get(index) : null;
    }

    @Override
    public Object getItem(int position) {
        return getIndex(position);
    }

    @Override
    public long getItemId(int position) {
        // An entry's id is its position, so ids change when entries move.
        return position;
    }
}
