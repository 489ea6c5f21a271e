/*
 * List adapter that shows PDF outline entries, building a new NdEpubChapterView for each row from
 * the item's title, level, child flag and expansion flag. Rows with a level above 1 are shorter,
 * and every row is indented in proportion to its level. The row at selectedIndex gets a highlight
 * background and red text. getItem and getItemId return null and 0, so rows carry no data or id of
 * their own.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.pdf.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.bookread.epub.NdEpubChapterView;
import com.baidu.shuchengreadersdk.shucheng91.bookread.pdf.OutlineItem;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;

import java.util.ArrayList;

/**
 * Pdf目录适配器
 *
 */
public class OutlineAdapter extends BaseAdapter {

    private Context context;
    /**
     * Row heights in pixels, converted once in the constructor: 60dp for top-level rows and 50dp
     * for nested ones.
     */
    private int topItemHeight;
    private int childItemHeight;
    private ArrayList<OutlineItem> outlineItems;
    /**
     * Only getView reads this value. After setSelectedIndex, the new highlight appears only when
     * rows are next built.
     */
    private int selectedIndex;

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public OutlineAdapter(Context context, ArrayList<OutlineItem> outlineItems, int selectedIndex) {
        this.context = context;
        topItemHeight = AppUtils.dipToPx(60.0F);
        childItemHeight = AppUtils.dipToPx(50.0F);
        this.outlineItems = outlineItems;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        // A null list is shown as an empty list rather than failing.
        return outlineItems == null ? 0 : outlineItems.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call creates a new row view.
        NdEpubChapterView view = new NdEpubChapterView(context, position);
        int stepWidth = AppUtils.dipToPx(10.0F);
        // The indent grows by 10dp per level. Example: with 10dp equal to 30px, a level-2 item
        // gets distance 60px, giving a left padding of 30 + 60 = 90px and a raw right padding of
        // 10px.
        int distance = outlineItems.get(position).level * stepWidth;
        view.setChapterName(outlineItems.get(position).title);
        view.setHasChild(outlineItems.get(position).hasSubItem);
        view.setExpanded(outlineItems.get(position).isExpanded);
        view.setIsChild(outlineItems.get(position).level > 1);
        if (outlineItems.get(position).level > 1) {
            view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, childItemHeight));
        } else {
            view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, topItemHeight));
        }

        // The selected row is tagged with the string "selected", and non-selected rows get a
        // colour state list instead of a fixed colour.
        if (position == selectedIndex) {
            view.setTag(new String("selected"));
            view.setBackgroundResource(R.drawable.sc_list_height_selector);
            view.setColor(ApplicationInit.appContext.getResources().getColor(R.color.sc_red1));
        } else {
            view.setBackgroundResource(R.drawable.sc_list_selector);
            view.setColor(ApplicationInit.appContext.getResources().getColorStateList(R.color.sc_uniform_list_text_selector));
        }

        view.setPadding(stepWidth + distance , 0, 10, 0);

        return view;
    }

}
