/*
 * Turns CHM contents entries into list rows, one plain TextView per entry. The row at
 * selectedIndex gets a highlight colour and every other row is black.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.chm.index.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.nd.android.pandareaderlib.parser.chm.CHMIndex;

import java.util.List;

/**
 * The contents shown in a list: one row per entry, the current chapter highlighted.
 */
public class ChmIndexList extends com.baidu.shuchengreadersdk.shucheng91.bookread.chm.index.list.ChmIndexList {
    /**
     * Height given to every row's layout params in getView. WRAP_CONTENT leaves each row sized to
     * its text.
     */
    public int itemHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    /** Row highlighted as the chapter being read; -1 for none. */
    protected int selectedIndex = -1;
    private int currentIndex;

    public ChmIndexList() {
        super(null);
    }

    public ChmIndexList(List<CHMIndex> entries) {
        super(entries);
    }

    public CHMIndex getChmIndex(int position) {
        return getIndex(position);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * Moves the highlight along with the current index. The next getView calls colour the new row.
     */
    public void setCurrentIndex(int index) {
        currentIndex = index;
        selectedIndex = index;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is a TextView; any other view is replaced by a
        // new TextView.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        row.setGravity(Gravity.CENTER_VERTICAL);
        CHMIndex index = getChmIndex(position);
        // getChmIndex returns null for a position outside the list, and that row is shown blank.
        row.setText(index != null ? index.getTitle() : "");
        row.setTextColor(position == selectedIndex ? Color.rgb(0xD0, 0x40, 0x20) : Color.BLACK);
        return row;
    }
}
